/*
 * v inflates the layout and builds binding, which G and every later step read. G swaps the
 * layout's web view for a hidden placeholder and embeds CategoryListFragment, which reports
 * selections through SwitchAdapter 16. webContainer, placeholderView, webLayoutParams and
 * webViewId are the slot that loadHtml and releaseWebView trade between placeholder and WebView.
 * Image rotation runs on mainHandler as ActionRunnable 15 every 5 s. A pauses it, C restarts it,
 * and x cancels calls and clears everything before binding is nulled.
 */
package app.tv;

import B5.A_2;
import B5.B_2;
import B5.z_2;

import P0.k_2;

import W0.r_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.S_2;
import androidx.fragment.app.y_2;

import app.details.ActivityMainHomeBinding;
import app.details.SwitchAdapter;
import app.listeners.DetailsImageTarget;
import app.lists.CategoryListFragment;
import app.ui.ActionRunnable;

import com.selveria.R;

import im.delight.android.webview.AdvancedWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home screen fragment.
 *
 * Shows the selected item's details, rotates backdrop images from the
 * playlist and renders the assets/a.htm template in a WebView that takes
 * the place of the layout's placeholder view.
 */
public class WebPreviewFragment extends y_2 {

    /**
     * Non-null only while a WebView created by loadHtml occupies the slot. Otherwise the
     * placeholder is there.
     */
    public WebView webView;
    public ViewGroup webContainer;
    public ViewGroup.LayoutParams webLayoutParams;
    public View placeholderView;
    /**
     * Both the placeholder and each new WebView take this id, so the slot keeps the original
     * view's id whichever one is in it.
     */
    public int webViewId = View.NO_ID;
    public ActivityMainHomeBinding binding;
    public Context context;
    /**
     * Image URLs for backdrop rotation. An empty array means C does not restart rotation and
     * showNextItem does nothing.
     */
    public JSONArray playlist = new JSONArray();
    public JSONObject pageData;

    public DetailsImageTarget imageTarget;
    public DetailsImageTarget pendingImageTarget;

    public String pageId;

    /**
     * volatile so the double-checked lock in getHttpClient sees a fully built client.
     */
    public static volatile A_2 httpClient;

    public static final B5.y_2 jsonMediaType =
        com.bumptech.glide.d.B("application/json; charset=utf-8");
    /**
     * Both calls are cancelled in x if they are set.
     */
    public F5.i_2 pendingLoad;
    public F5.i_2 pendingDetail;
    /**
     * Read from assets once and cached. After a read failure it holds "", and loadHtml then always
     * falls back to images.
     */
    public String htmlTemplate;
    /**
     * "" means there is nothing to preview, and loadHtml returns at once.
     */
    public String currentId = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final Handler cleanupHandler = new Handler(Looper.getMainLooper());
    
    /**
     * showNextItem increments before reading, so a new playlist of 3 shows index 1, then 2, then
     * wraps to 0.
     */
    public int playlistIndex = 0;

    public boolean paused = false;

    public volatile int loadState = 0;

    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public JSONObject info;
    public String cleanTitle = "", releaseYear = "", releaseDate = "";

    /** Lazily created shared HTTP client. */
    public static A_2 getHttpClient() {
        if (httpClient == null) {
            synchronized (WebPreviewFragment.class) {
                if (httpClient == null) {
                    z_2 builder = new z_2();
                    TimeUnit seconds = TimeUnit.SECONDS;

                    builder.a(15L, seconds);
                    builder.c(30L, seconds);
                    builder.d(seconds);
                    builder.b(Collections.singletonList(B_2.HTTP_1_1));
                    builder.i = true;
                    builder.h = true;
                    builder.f = true;

                    httpClient = new A_2(builder);
                }
            }
        }

        return httpClient;
    }

    /**
     * paused makes loadHtml refuse work and tells C to restart rotation. The pending image target
     * is left alone here, unlike in resetContent.
     */
    @Override
    public final void A() {
        super.A();
        paused = true;
        mainHandler.removeCallbacksAndMessages(null);
        releaseWebView(false);
        cancelImageLoads(false);
        playlistIndex = 0;
    }

    /**
     * Rotation restarts only after a real pause with a non-empty playlist, and the first new image
     * arrives after scheduleNext's 5 s delay.
     */
    @Override
    public final void C() {
        super.C();

        //Resume image rotation if the fragment has been paused and has a dataset.
        if(paused){
            paused = false;
        if(playlist.length()!=0)
        scheduleNext();
        }
        com.selveria.Functions.pendingNavigation="";
    }

    @Override
    public final void G(View view, Bundle bundle) {

        String serverUrl = com.selveria.Functions.serverUrl;
        if (serverUrl != null && serverUrl.contains("sampleportal")) {


        // setTextSize takes sp here.
        binding.itemTitle.setTextSize(28);
        binding.buttonRetryAction.setTextSize(15);
        binding.buttonWriteResponse.setTextSize(15);

        binding.itemSubtitle.setLines(4);

        // A 720-pixel-high screen gets 20 sp for the subtitle and every other height gets 18 sp.
        binding.itemSubtitle.setTextSize(com.selveria.Functions.screenHeight==720 ? 20 : 18);

 
        com.selveria.Functions.selectedIndex = 0;com.selveria.Functions.pendingNavigation="";
        
        binding.ratingBar.setVisibility(View.GONE);


        // The embedded list takes focus first, so remote navigation starts in it.
        binding.listFragment.requestFocus();

        // If any step of the swap throws, webContainer is null, and loadHtml then never creates a
        // WebView and falls back to backdrop images.
        try {
            // Swap the layout's web view for an invisible placeholder; a
            // WebView is created in its slot only when a preview is shown.
            AdvancedWebView oldWebView = binding.animationView;
            ViewGroup parent = (ViewGroup) oldWebView.getParent();
            webContainer = parent;
            webLayoutParams = oldWebView.getLayoutParams();
            webViewId = oldWebView.getId();
            // The child index and layout params are kept so later views drop into exactly this
            // position.
            int index = parent.indexOfChild(oldWebView);
            parent.removeViewAt(index);
            try {
                oldWebView.destroy();
            } catch (Exception ignored) {
            }

            // The placeholder is GONE, so it takes no space until a WebView replaces it.
            placeholderView = new View(context);
            placeholderView.setId(webViewId);
            placeholderView.setVisibility(View.GONE);
            parent.addView(placeholderView, index, webLayoutParams);
        } catch (Exception ignored) {
            webContainer = null;
        }

        // Embed the category list fragment.
        CategoryListFragment listFragment = new CategoryListFragment();
        S_2 fm = h();
        androidx.fragment.app.a_2 tx =
                new androidx.fragment.app.a_2(fm);
        tx.j(R.id.listFragment, listFragment);
        tx.e();
        // Selections in the list go to SwitchAdapter with 16, the same handler MarginRowFragment
        // uses for search responses.
        listFragment.selectionListener = new SwitchAdapter(this, 16);

        } else android.os.Process.killProcess(android.os.Process.myPid());

    }

    //True while the view binding exists and the fragment is usable.
    public final boolean isReady() {
        return binding != null && o() && !K_2;
    }

    /**
     * Cancels the current image request, and the pending one too when
     * includePending is set.
     */
    public final void cancelImageLoads(boolean includePending) {
        // Clearing errors are ignored so the fields below are still nulled.
        try {
            if (imageTarget != null) {
                com.bumptech.glide.b_2.f(this).m(imageTarget);
            }

            if (includePending &&
                pendingImageTarget != null) {
                com.bumptech.glide.b_2.f(this).m(pendingImageTarget);
            }
        } catch (Exception ignored) {
        }

        imageTarget = null;
        if (includePending) {
            pendingImageTarget = null;
        }
    }

    /**
     * Select the next playlist entry and load only that image.
     */
    public final void showNextItem() {
        // Skips when the views are gone or there is nothing to rotate.
        if (!isReady() || playlist.length() == 0) {
            return;
        }

        playlistIndex++;
        // Any out-of-range index, negative ones included, wraps to 0.
        if (playlistIndex < 0 || playlistIndex >= playlist.length()) {
            playlistIndex = 0;
        }

        String imageUrl = playlist.optString(playlistIndex, "");

        // An empty entry is not loaded. Rotation just waits 5 s and moves on.
        if (imageUrl.isEmpty()) {
            scheduleNext();
            return;
        }

        int widthPixels = l().getDisplayMetrics().widthPixels;
        int heightPixels = l().getDisplayMetrics().heightPixels;

        // Only the current target is cancelled. The pending one survives.
        cancelImageLoads(false);
        // The target is sized to the full display, for example 1920 x 1080.
        DetailsImageTarget target =
            new DetailsImageTarget(
                WebPreviewFragment.this,
                widthPixels,
                heightPixels,
        1
        );

        imageTarget = target;

        // Preferring RGB_565 means 2 bytes per pixel instead of 4. A 1920x1080 backdrop then needs
        // about 4.1 MB rather than 8.3 MB.
        N0.a_2 glidePreferredBitmapConfig = N0.a_2.PREFER_RGB_565;

        k_2 glideCacheStrategy =
            k_2.d;

        com.bumptech.glide.f_2 glidePriority =
            com.bumptech.glide.f_2.LOW;

        e1.a_2 glideRequest =
            com.bumptech.glide.b_2.f(WebPreviewFragment.this)
                .l();

        com.bumptech.glide.j_2 configuredRequest = (com.bumptech.glide.j_2)
            glideRequest.n(
                r_2.f,
                glidePreferredBitmapConfig
            ).n(
                a1.g.a,
                glidePreferredBitmapConfig
            );

        configuredRequest = (com.bumptech.glide.j_2)
            configuredRequest.j(
                widthPixels,
                heightPixels
            );

        configuredRequest = (com.bumptech.glide.j_2)
            configuredRequest.d(
                glideCacheStrategy
            );

        configuredRequest = (com.bumptech.glide.j_2)
            configuredRequest.k(
                glidePriority
            );

        com.bumptech.glide.j_2 loadTarget =
            configuredRequest.A(imageUrl);

        // Only this one URL is requested. The next is chosen on the next showNextItem call.
        loadTarget.z(
            target,
            loadTarget
        );
        
    }

    /** Clears the shown item and stops the backdrop rotation. */
    public final void resetContent() {
        if (binding == null) {
            return;
        }

        try {
            subtitle = "";
            binding.ratingText.setText("");
            binding.ratingBar.setVisibility(View.GONE);
            binding.ratingText.setVisibility(View.GONE);
            binding.itemTitle.setText("");
            binding.itemSubtitle.setText("");
            binding.buttonRetryAction.setText("");
            binding.buttonWriteResponse.setText("");

            mainHandler.removeCallbacksAndMessages(null);
            releaseWebView(false);
            cancelImageLoads(true);

            try {
                // The clear goes through a target wrapping backdropImage so any request bound to
                // that view is stopped.
                com.bumptech.glide.b_2.f(this)
                    .m(new com.bumptech.glide.k_2(binding.backdropImage));
            } catch (Exception ignored) {
            }
            binding.backdropImage.setImageDrawable(null);
            binding.backdropImage.setVisibility(View.INVISIBLE);

            playlistIndex = 0;
            playlist = new JSONArray();
            currentId = "";
        } catch (Exception ignored) {
            // Clearing UI must not crash the shared home screen.
        }
    }

    /**
     * webView is nulled first, so a second call finds nothing to release. skipUnload true skips
     * stopping, blanking and removing the bridge, and only detaches and destroys the view.
     */
    public final void releaseWebView(boolean skipUnload) {
        WebView oldWebView = webView;
        webView = null;

        if (oldWebView == null) {
            return;
        }

        try {
            if (!skipUnload) {
                oldWebView.stopLoading();
                oldWebView.loadUrl("about:blank");
                oldWebView.removeJavascriptInterface("AndroidInterface");
            }

            // The placeholder goes back into the slot so a later loadHtml can find it. Without a
            // container the view is only detached.
            if (webContainer != null) {
                int index = webContainer.indexOfChild(oldWebView);
                if (index >= 0) {
                    webContainer.removeViewAt(index);
                    webContainer.addView(placeholderView, index, webLayoutParams);
                }
            } else if (oldWebView.getParent() != null) {
                ((ViewGroup) oldWebView.getParent()).removeView(oldWebView);
            }
            oldWebView.removeAllViews();
            oldWebView.destroy();
        } catch (Exception ignored) {
        }
    }

    /**
     * Clearing mainHandler first keeps at most one rotation step queued, and ActionRunnable 15
     * runs 5000 ms later.
     */
    public final void scheduleNext() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new ActionRunnable(this, 15), 5000);
    }

    /** Loads the a.htm template for the current id into the preview WebView. */
    public final void loadHtml() {
        // Nothing happens while paused, without views, or without an id to preview.
        if (paused || !isReady() || currentId.isEmpty()) return;

        String template = htmlTemplate;
        if (template == null) {
            // The asset is read in 8 KiB chunks and decoded as UTF-8 once all bytes are in.
            try (InputStream inputStream = context.getAssets().open("a.htm");
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8 * 1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                htmlTemplate = new String(
                        outputStream.toByteArray(),
                        StandardCharsets.UTF_8);
            } catch (IOException ignored) {
                htmlTemplate = "";
            }
            template = htmlTemplate;
        }

        // With no template, the preview is dropped and the next backdrop image is shown instead.
        if (template.isEmpty()) {
            currentId = "";
            showNextItem();
            return;
        }

        WebView hostView = webView;
        if (hostView == null) {
            // Create the preview WebView in the placeholder's slot.
            if (webContainer != null &&
                placeholderView != null) {
                try {
                    // Any Throwable from the WebView constructor leaves hostView null, which leads
                    // to the same image fallback below.
                    hostView = new WebView(context);
                } catch (Throwable ignored) {
                    hostView = null;
                }
            }
            if (hostView != null) {
                hostView.setId(webViewId);
                hostView.setBackgroundColor(
                        android.graphics.Color.TRANSPARENT);
                hostView.setLayerType(
                        View.LAYER_TYPE_HARDWARE, null);
                hostView.setInitialScale(1);
                hostView.setFocusable(false);
                hostView.setFocusableInTouchMode(false);
                hostView.setDescendantFocusability(
                        ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                WebSettings settings = hostView.getSettings();
                // Scripts run and media may play without a user gesture. The bridge name matches
                // the one releaseWebView removes.
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setDomStorageEnabled(true);

                hostView.setWebChromeClient(new WebChromeClient());
                hostView.setWebViewClient(new PreviewWebViewClient(this, 0));
                hostView.addJavascriptInterface(new MessageBridge(this), "AndroidInterface");

                // The placeholder must still be in the container. If it is not, the new view is
                // destroyed and the image fallback runs.
                int index = webContainer.indexOfChild(placeholderView);
                if (index >= 0) {
                    webContainer.removeViewAt(index);
                    webContainer.addView(hostView, index, webLayoutParams);
                    webView = hostView;
                } else {
                    hostView.destroy();
                    hostView = null;
                }
            }
        }

        if (hostView == null) {
            currentId = "";
            showNextItem();
            return;
        }

        // Every ":id:" becomes currentId and every ":origin:" the fixed origin. For example, id
        // "abc" turns "v=:id:" into "v=abc". The base URL matches that origin.
        String html = template
                .replace(":id:", currentId)
                .replace(":origin:", "https://www.bbc.com");

        hostView.loadDataWithBaseURL(
                "https://www.bbc.com/",
                html,
                "text/html",
                "UTF-8",
                null);
        hostView.setVisibility(View.VISIBLE);

    }

    /**
     * Stores the inflater's context, which G and loadHtml later use for new views and assets. Each
     * required view is looked up and a missing one throws with its resource name.
     */
    @Override
    public final View v(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        context = inflater.getContext();
        View root = inflater.inflate(
            R.layout.activity_main_home, container, false);

        int id = R.id.animation_view;
        AdvancedWebView animationView =
            (AdvancedWebView) a.a_2.j(root, id);
        if (animationView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.button_write_response;
        TextView buttonWriteResponse =
            (TextView) a.a_2.j(root, id);
        if (buttonWriteResponse == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.categoryList;
        LinearLayout categoryList =
            (LinearLayout) a.a_2
                .j(root, id);
        if (categoryList == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.listFragment;
        FragmentContainerView listFragment =
            (FragmentContainerView) a.a_2
                .j(root, id);
        if (listFragment == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.item_subtitle;
        TextView itemSubtitle =
            (TextView) a.a_2.j(root, id);
        if (itemSubtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.item_action;
        View itemAction = a.a_2.j(root, id);
        if (itemAction == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.guidline_right;
        Guideline right =
            (Guideline) a.a_2.j(root, id);
        if (right == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.guidline_left;
        Guideline left =
            (Guideline) a.a_2.j(root, id);
        if (left == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.guidline_bottom;
        Guideline bottom =
            (Guideline) a.a_2.j(root, id);
        if (bottom == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.backdrop_image;
        ImageView backdropImage =
            (ImageView) a.a_2.j(root, id);
        if (backdropImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.rating_bar;
        RatingBar ratingBar =
            (RatingBar) a.a_2.j(root, id);
        if (ratingBar == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.rating_text;
        TextView ratingText =
            (TextView) a.a_2.j(root, id);
        if (ratingText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.item_title;
        TextView itemTitle =
            (TextView) a.a_2.j(root, id);
        if (itemTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        id = R.id.button_retry_action;
        TextView buttonRetryAction =
            (TextView) a.a_2.j(root, id);
        if (buttonRetryAction == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(root.getResources()
                        .getResourceName(id)));
        }

        // The argument order must match the binding's constructor parameters.
        binding = new ActivityMainHomeBinding(
            (ConstraintLayout) root,
            animationView, buttonWriteResponse, listFragment, itemSubtitle, itemAction,
            backdropImage, ratingBar, ratingText, itemTitle, buttonRetryAction
        );
        return root;
    }

    /**
     * Handlers are cleared first so no queued rotation runs against released views. resetContent
     * must run before binding is nulled, because it returns early without binding.
     */
    @Override
    public final void x() {

        // Clean up Handler callbacks
        cleanupHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);

        // Cancel network requests
        F5.i_2 call = pendingLoad;
        if (call != null) {
            call.d();
        }
        
        call = pendingDetail;
        if (call != null) {
            call.d();
        }

        // Release the web view, images and shown item
        resetContent();

        // These are nulled only after resetContent, because releaseWebView still uses them to
        // restore the placeholder.
        webContainer = null;
        placeholderView = null;

        // Clean up view references
        binding = null;
        super.x();
    }

}
