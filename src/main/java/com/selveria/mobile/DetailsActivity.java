/*
 * Shows the details screen for the item held in Functions.currentItem and fills it from several
 * network lookups. onCreate binds the views, sets the play label from saved progress and starts
 * fetchVodDetail. Each request goes through one of two shared, lazily built OkHttp clients and is
 * recorded in pendingCalls so onDestroy can cancel it; the responses reach
 * DetailsResponseCallback. populateDetails needs movieInfo and detailsJson to be set before it
 * runs; it fills the views, builds the backdrop list, parses episodes for series and then starts a
 * TMDB lookup. Backdrop rotation and retries are posted as ScheduledAction objects on two
 * main-thread handlers.
 */
package com.selveria.mobile;
import com.selveria.R;

import app.ui.OverlayFadeOutListener;


import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import okhttp3.internal.connection.RealCall;

import app.player.ActivityImmersiveModeListener;
import app.player.StreamItem;

import app.details.DetailViews;

import app.listeners.DetailsImageTarget;
import app.listeners.DetailsClickListener;
import app.listeners.DetailsResponseCallback;
import app.listeners.ScheduledAction;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.load.resource.gif.GifOptions;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.selveria.Functions;

import base.BaseActivity;

import progress.ProgressStore;

import com.bumptech.glide.load.DecodeFormat;

import callbacks.IgnoreResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that reads and writes the shared static state in Functions (currentItem, currentInfo,
 * similarItems, largeScreen) instead of taking data from its intent.
 */
public class DetailsActivity extends BaseActivity {

    /**
     * Views looked up in onCreate; it stays null if a required view is missing, and
     * onConfigurationChanged and hideLoader dereference it without a check.
     */
    public DetailViews binding;

    /**
     * Response object that populateDetails reads for favorite, position, duration, season,
     * list_resume, episodes and, for movies, the "movie_data" object.
     */
    public JSONObject movieInfo;
    public DetailsImageTarget backdropTarget;
    public RecyclerView episodeList;
    /**
     * Ordered backdrop image URLs; populateDetails puts the poster or cover first when there is
     * one, and loadBackdrop reads from it.
     */
    public JSONArray backdropUrls = new JSONArray();
    /**
     * loadBackdrop takes this modulo the list length, so the index may grow past the end: index 5
     * with 3 URLs loads entry 2.
     */
    public Integer backdropIndex = 0;
    /**
     * Retry posts go here, so clearing backdropHandler in onStop or scheduleBackdropRotation does
     * not cancel a pending retry; only onDestroy clears both handlers.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler backdropHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by fetchSimilar under the activity's lock; that method only sets it, so once it is true
     * later calls return at once.
     */
    public volatile boolean busy = false;
    public boolean paused = false;

    public String releaseDate;
    /**
     * populateDetails starts the year/rating/runtime line from this value; the empty default means
     * no year is shown.
     */
    public String releaseYear = "";
    /**
     * When non-empty it is shown as the rating text and the detailsJson "rating" fallback is
     * skipped.
     */
    public String rating = "";
    public String searchName = "";
    public String plot = "";
    public String trailerUrl = "";
    public JSONObject detailsJson;

    public Dialog dialog;

    /**
     * Copy of currentItem taken in onCreate and again in populateDetails; onResume restores
     * currentItem from it when another screen has pointed currentItem at a different series id.
     */
    public StreamItem savedState = null;
    public Integer initialIndex = 0;


    /**
     * Delay for the next backdrop retry, doubled after each use and capped at 10 s: 500, 1000,
     * 2000, 4000, 8000, then 10000 ms.
     */
    public long backdropDelayMs = 500;

    public static final MediaType JSON =
            MediaType.parse("application/json; charset=utf-8");

    /**
     * Static so every instance of the activity shares the same connection pools; volatile so the
     * double-checked creation below publishes a fully built client.
     */
    public static volatile OkHttpClient plainClient;
    public static volatile OkHttpClient http2Client;

    /**
     * Synchronized list because calls are added from whichever thread starts a request; onDestroy
     * still locks it while iterating, since iterating a synchronizedList needs the caller to hold
     * its lock.
     */
    public final List<RealCall> pendingCalls =
            Collections.synchronizedList(new ArrayList<>());

    /**
     * Static, so the one-minute throttle in onCreate holds across activity instances and not just
     * within one screen.
     */
    public static volatile long lastImdbPingTime = 0;

    /**
     * Double-checked locking: the outer null test skips the lock once the client exists, and the
     * inner test stops two threads that both saw null from each building a client. It forces
     * HTTP/1.1 with 15 s connect and 30 s read timeouts.
     */
    public static OkHttpClient getClient() {
        if (plainClient == null) {
            synchronized (DetailsActivity.class) {
                if (plainClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(15L, unit);
                    builder.readTimeout(30L, unit);
                    builder.callTimeout(unit);
                    builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                    builder.followSslRedirects = true;
                    builder.followRedirects = true;
                    builder.retryOnConnectionFailure = true;
                    plainClient = new OkHttpClient(builder);
                }
            }
        }
        return plainClient;
    }

    /**
     * Same lazy pattern as getClient, but it offers HTTP/2 with HTTP/1.1 as fallback and uses
     * shorter timeouts of 10 s connect and 15 s read; in this class it serves only the HEAD
     * request in onCreate.
     */
    public static OkHttpClient getHttp2Client() {
        if (http2Client == null) {
            synchronized (DetailsActivity.class) {
                if (http2Client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.protocols(Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(10L, unit);
                    builder.readTimeout(15L, unit);
                    builder.followRedirects = true;
                    builder.followSslRedirects = true;
                    builder.retryOnConnectionFailure = true;
                    http2Client = new OkHttpClient(builder);
                }
            }
        }
        return http2Client;
    }

    /**
     * Requests the item's details from the configured server as a GET with browser-like headers.
     * Only username and password are percent-encoded; the movie flag, seriesId and userId are
     * appended as they are. The response goes to DetailsResponseCallback with selector 0; the four
     * request methods differ in the selector they pass (0, 4, 1, 2).
     */
    public final void fetchVodDetail() {
        if (isDead()) return;

        Request.Builder builder = new Request.Builder(1);
        builder.get();
        ((Headers.Builder) builder.headers).add("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((Headers.Builder) builder.headers).add("Referer", "https://www.google.com/");
        ((Headers.Builder) builder.headers).add("accept", "application/json");
        builder.url(Functions.serverUrl + "thekee_api?action=user_get_vod_detail&movie=" + Functions.currentItem.movie + "&id_stream=" + Functions.currentItem.seriesId + "&user_id=" + Functions.userId + "&username=" + android.net.Uri.encode(Functions.username) + "&password=" + android.net.Uri.encode(Functions.password));
        Request req = builder.build();
        OkHttpClient client = getClient();

        // Recorded before enqueue so that onDestroy can cancel it; if the activity is already
        // finishing, trackCall cancels it before it is enqueued.
        RealCall call = new RealCall(client, req);
        trackCall(call);
        call.enqueue(new DetailsResponseCallback(this, 0));
    }

    /**
     * Static and given the activity explicitly; the synchronized block makes the busy check and
     * set atomic, so two threads calling together start at most one request.
     */
    public static void fetchSimilar(DetailsActivity activity, ArrayList list) {
        synchronized (activity) {
            if (activity.busy || activity.isDead()) return;
            activity.busy = true;
        }

        try {
            // The server action depends on the movie flag, so the same method serves films and
            // series.
            String action = Functions.currentItem.movie ? "similar_movie" : "similar_series";

            Request.Builder builder = new Request.Builder(1);
            builder.get();
            ((Headers.Builder) builder.headers).add("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
            ((Headers.Builder) builder.headers).add("Referer", "https://www.google.com/");
            ((Headers.Builder) builder.headers).add("accept", "application/json");
            // The list is joined with commas and then URL-encoded: entries 12 and 34 become
            // "12,34" and are sent as "12%2C34". URLEncoder's checked exception is why this body
            // sits in a try.
            builder.url(Functions.serverUrl + "thekee_api?" + "username=" + android.net.Uri.encode(Functions.username) + "&password=" + android.net.Uri.encode(Functions.password) + "&action=" + action + "&id=" + Functions.currentItem.seriesId + "&list=" + URLEncoder.encode(TextUtils.join(",", list), "UTF-8"));
            Request req = builder.build();
            OkHttpClient client = getClient();

            RealCall call = new RealCall(client, req);
            activity.trackCall(call);
            call.enqueue(new DetailsResponseCallback(activity, 4));
        } catch (Exception e) {
        }
    }

    /**
     * Searches TMDB by title, movie or tv by the movie flag, with only a User-Agent header. If
     * encoding fails, the raw title is used in the query. The response goes to selector 1.
     */
    public final void searchTmdb(String title) {
        if (isDead()) return;

        try {
            title = URLEncoder.encode(title, "UTF-8");
        } catch (Exception ignored) {
        }

        Request.Builder builder = new Request.Builder(1);
        builder.get();
        ((Headers.Builder) builder.headers).add("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");

        String type = (Functions.currentItem.movie ? "movie" : "tv");

        builder.url("https://api.themoviedb.org/3/search/" + type + "?api_key=" + Functions.tmdbApiKey + "&query=" + title);
        Request req = builder.build();
        OkHttpClient client = getClient();

        RealCall call = new RealCall(client, req);
        trackCall(call);
        call.enqueue(new DetailsResponseCallback(this, 1));
    }

    /**
     * GETs an arbitrary URL with the common headers and hands it to selector 2; populateDetails
     * uses it for the TMDB lookup by id.
     */
    public final void fetchUrl(String url) {
        if (isDead()) return;

        Request.Builder builder = new Request.Builder(1);
        builder.get();
        ((Headers.Builder) builder.headers).add("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((Headers.Builder) builder.headers).add("Referer", "https://www.google.com/");
        builder.url(url);
        Request req = builder.build();
        OkHttpClient client = getClient();

        RealCall call = new RealCall(client, req);
        trackCall(call);
        call.enqueue(new DetailsResponseCallback(this, 2));
    }

    /**
     * Returns the call it was given so it can be used inline; a dead activity gets the call
     * cancelled and not recorded.
     */
    public final RealCall trackCall(RealCall call) {
        if (isDead()) {
            call.cancel();
            return call;
        }
        pendingCalls.add(call);
        return call;
    }


    /**
     * True once finish() has been called or the activity is destroyed; each request and scheduling
     * method checks it first so no work starts after teardown.
     */
    public final boolean isDead() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Keeps the back icon square, sized from the portrait or landscape dimension. On tablets it
     * also treats smallestScreenWidthDp of 600 or more as a large screen and, only when that state
     * flips, reapplies density 320 or the stored screenDensity and relays out the info row.
     */
    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        final ViewGroup.LayoutParams lp = binding.backIcon.getLayoutParams();

        Resources resources = getResources();
        lp.width = lp.height =
                resources.getDimensionPixelSize(config.orientation == Configuration.ORIENTATION_PORTRAIT ? R.dimen.headerCardHeight : R.dimen.headerTVTop);

        binding.backIcon.setLayoutParams(lp);

        if (Functions.isTablet()) {
            boolean isTablet = config.smallestScreenWidthDp >= 600;
            if (isTablet != Functions.largeScreen) {
                Functions.largeScreen = isTablet;
                Functions.applyDensity(isTablet ? 320 : Functions.screenDensity, this);
                binding.infoRow.requestLayout();
                binding.infoRow.invalidate();
            }
        }
    }

    /**
     * Applies the large-screen density and requests no title bar before super.onCreate and
     * setContentView, because window features must be requested before content is added. The
     * StrictMode policy that allows everything lets disk and network calls run on the main thread.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Functions.isTablet() && Functions.largeScreen) {
            Functions.applyDensity(320, this);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        StrictMode.ThreadPolicy policy =
                new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);

        // Sends a HEAD request to the IMDb API at most once a minute
        long now = System.currentTimeMillis();
        // The timestamp is stored before the request is sent, so a failed ping still counts: with
        // the last ping at 0 ms, a create at 59,999 ms skips and one at 60,000 ms sends.
        if (now - lastImdbPingTime >= 60_000L) {
            lastImdbPingTime = now;
            OkHttpClient client = getHttp2Client();
            Request.Builder builder = new Request.Builder(1);
            builder.url("https://api.graphql.imdb.com/");
            builder.method("HEAD", null);
            Request req = builder.build();
            new RealCall(client, req).enqueue(new IgnoreResponse(7));
        }

        // Inflated with no parent, so the root's own layout params are used once it becomes the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_details_mobile, null, false);

        // Each required view must exist; otherwise the id of the missing one is reported below
        int id;
        // id is set before each lookup, so when a lookup fails and break leaves the block, id
        // still names the view that was missing for the exception below.
        bind:
        {
            id = R.id.actions_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.btn_play;
            Button playButton = (Button) ViewBindings.findChildViewById(view, id);
            if (playButton == null) break bind;
            id = R.id.btn_trailer;
            Button trailerButton = (Button) ViewBindings.findChildViewById(view, id);
            if (trailerButton == null) break bind;
            id = R.id.genre_row;
            LinearLayout genreRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (genreRow == null) break bind;
            id = R.id.fav_icon;
            ImageView favouriteIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (favouriteIcon == null) break bind;
            id = R.id.footer_layout;
            LinearLayout footerView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (footerView == null) break bind;
            id = R.id.header_row;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.icon_back;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backIcon == null) break bind;
            id = R.id.layout_favorite;
            RelativeLayout favouriteLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (favouriteLayout == null) break bind;
            id = R.id.layout_info;
            LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (infoRow == null) break bind;
            id = R.id.layout_scroll;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.loading_text;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(view, id);
            if (loadingText == null) break bind;
            id = R.id.loading_layout;
            RelativeLayout loaderLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (loaderLayout == null) break bind;
            id = R.id.progress_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) break bind;
            id = R.id.rating_bar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
            if (ratingBar == null) break bind;
            id = R.id.rating_text;
            TextView ratingText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ratingText == null) break bind;
            id = R.id.runtime_text;
            TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationView == null) break bind;
            id = R.id.scroll_genres;
            HorizontalScrollView genreScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
            if (genreScroll == null) break bind;
            id = R.id.summary_text;
            TextView plotView = (TextView) ViewBindings.findChildViewById(view, id);
            if (plotView == null) break bind;
            id = R.id.tagline_text;
            TextView headlineView = (TextView) ViewBindings.findChildViewById(view, id);
            if (headlineView == null) break bind;
            id = R.id.top_backdrop;
            ImageView backdropView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backdropView == null) break bind;
            id = R.id.top_frame;
            FrameLayout backdropFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (backdropFrame == null) break bind;
            id = R.id.top_overlay;
            View overlayView = ViewBindings.findChildViewById(view, id);
            if (overlayView == null) break bind;
            id = R.id.tv_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) break bind;
            // The inflated root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            ConstraintLayout rootView = (ConstraintLayout) view;
            id = R.id.year_text;
            TextView yearText = (TextView) ViewBindings.findChildViewById(view, id);
            if (yearText == null) break bind;

            binding = new DetailViews(rootView, playButton, trailerButton, genreRow, favouriteIcon, footerView,
                    backIcon, favouriteLayout, infoRow, loadingText, loaderLayout, loadingBar, ratingBar,
                    ratingText, durationView, genreScroll, plotView, headlineView, backdropView,
                    backdropFrame, overlayView, titleView, yearText);

            // On large tablets the text sizes (sp) and the loader size (160 dp turned into pixels)
            // are raised before the views are shown.
            if (Functions.isTablet() && Functions.largeScreen) {
                binding.playButton.setTextSize(20);
                binding.trailerButton.setTextSize(20);
                binding.headlineView.setTextSize(30);
                binding.plotView.setTextSize(25);
                ViewGroup.LayoutParams loadingBarParams = binding.loadingBar.getLayoutParams();
                loadingBarParams.width = Functions.dpToPx(160, this);
                loadingBarParams.height = Functions.dpToPx(160, this);
                binding.loadingBar.setLayoutParams(loadingBarParams);
                binding.loadingText.setTextSize(35);
            }

            setContentView(binding.rootView);

            binding.backIcon.setOnClickListener(new DetailsClickListener(this, 1));
            binding.playButton.setOnClickListener(new DetailsClickListener(this, 2));

            // The favourite control is hidden when the item's views field is 1 and shown for any
            // other value.
            binding.favouriteLayout.setVisibility(Functions.currentItem.views == 1 ? View.GONE : View.VISIBLE);
            binding.trailerButton.setOnClickListener(new DetailsClickListener(this, 3));
            binding.favouriteLayout.setOnClickListener(new DetailsClickListener(this, 4));

            // The first label comes from locally saved progress: a movie with position 0 shows
            // "Watch Now", otherwise "Continue". A series saved at season 2 episode 5 shows "S2E5
            // Continue" and copies 2 and 5 into currentItem; with no saved season both are
            // cleared.
            if (Functions.currentItem.movie) {
                StreamItem progress = ProgressStore.lookup(Functions.currentItem);
                binding.playButton.setText(progress.position == 0 ? "Watch Now" : "Continue");
            } else {
                StreamItem progress = ProgressStore.lookup(Functions.currentItem);

                if (progress.season != null) {
                    binding.playButton.setText("S" + progress.season + "E" + progress.episode + " Continue");
                    Functions.currentItem.season = progress.season;
                    Functions.currentItem.episode = progress.episode;
                } else {
                    binding.playButton.setText("Select");
                    Functions.currentItem.season = null;
                    Functions.currentItem.episode = null;
                }
            }

            // Snapshot taken before any response arrives, so onResume can restore the item even if
            // populateDetails never runs.
            savedState = Functions.currentItem.clone();

            // Started only after listeners and labels are set, so a fast response finds the screen
            // ready.
            fetchVodDetail();

            if (Functions.isTablet() && Functions.largeScreen) {
                ViewGroup.LayoutParams backdropFrameParams = binding.backdropFrame.getLayoutParams();
                // 1200 and the rating bar margin and height below are raw pixels, not dp, so they
                // scale differently from the dp values above.
                backdropFrameParams.height = 1200;

                binding.backdropFrame.setLayoutParams(backdropFrameParams);
                LinearLayout.LayoutParams ratingBarParams = (LinearLayout.LayoutParams) binding.ratingBar.getLayoutParams();

                ratingBarParams.setMargins(0, 25, 0, 0);
                ratingBarParams.height = 50;

                binding.ratingBar.setLayoutParams(ratingBarParams);

                binding.titleView.setTextSize(50);
            }
            return;
        }
        // Builds a message such as "Missing required view with ID: package:id/name" from the last
        // id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears every pending backdrop callback first so at most one rotation is queued; because the
     * clear runs before the early returns, calling it on a dead activity or with 0 or 1 URL also
     * stops any rotation.
     */
    public final void scheduleBackdropRotation(long delayMs) {
        backdropHandler.removeCallbacksAndMessages(null);

        if (isDead()) return;
        if (backdropUrls == null || backdropUrls.length() <= 1) return;

        backdropHandler.postDelayed(new ScheduledAction(this, 0), delayMs);
    }

    /**
     * Posts a ScheduledAction with selector 1 after the current delay, then doubles the stored
     * delay up to 10,000 ms for the next call.
     */
    public final void scheduleBackdropRetry() {
        if (isDead()) return;
        long next = backdropDelayMs;
        backdropDelayMs = Math.min(backdropDelayMs * 2, 10_000);

        mainHandler.postDelayed(new ScheduledAction(this, 1), next);
    }

    /**
     * Loads the URL at backdropIndex modulo the list size; if that entry cannot be read as a
     * string the loader is hidden and nothing is loaded.
     */
    public final void loadBackdrop() {
        if (isDead() || backdropUrls == null || backdropUrls.length() == 0) return;
        String currentUrl;

        try {
            currentUrl = backdropUrls.getString(backdropIndex % backdropUrls.length());
        } catch (Exception e) {
            hideLoader();
            return;
        }

        // Decoding at screen size in RGB_565 uses 2 bytes per pixel instead of 4: a 1920x1080
        // frame takes 4,147,200 bytes instead of 8,294,400.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        RequestBuilder request = Glide.getRetriever(this).get(this).asBitmap().set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).override(screenWidth, screenHeight).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH).copy().load(currentUrl);
        // The target receives the screen size and selector 0.
        request.into(new DetailsImageTarget(this, screenWidth, screenHeight, 0), request);
    }

    /**
     * Stops both handlers and cancels every recorded call before super.onDestroy, so no scheduled
     * action or response runs against the torn-down screen. The loader animation cancel is wrapped
     * because binding is null if onCreate threw; the dialog is dismissed so it does not outlive
     * its window.
     */
    @Override
    public final void onDestroy() {
        backdropHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);

        synchronized (pendingCalls) {
            for (RealCall c : pendingCalls) c.cancel();
            pendingCalls.clear();
        }

        try {
            binding.loaderLayout.animate().cancel();
        } catch (Exception ignored) {
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Reapplies immersive fullscreen flags each time the screen returns. If currentItem now has a
     * different seriesId, for example 42 while the snapshot holds 10, it is reset to a copy of the
     * snapshot. For the same series it refreshes the play label from the season and episode in
     * currentItem. Rotation restarts after 5 s when there is more than one backdrop.
     */
    @Override
    public final void onResume() {
        super.onResume();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (savedState != null) {
            if (!Objects.equals(savedState.seriesId, Functions.currentItem.seriesId)) {
                Functions.currentItem = savedState.clone();
            } else if (!Functions.currentItem.movie) {
                if (Functions.currentItem.season != null && Functions.currentItem.episode != null) {
                    binding.playButton.setText("S" + Functions.currentItem.season + "E" + Functions.currentItem.episode + " Continue");
                }
            }
        }

        if (backdropUrls.length() > 1) scheduleBackdropRotation(5000);
    }

    /**
     * Rotation stops while hidden and onResume starts it again; retries on mainHandler are left in
     * place.
     */
    @Override
    public final void onStop() {
        super.onStop();
        backdropHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns if the loader is already gone. Otherwise it resets alpha to 1 and cancels any
     * running animation so the 500 ms fade always starts from fully opaque, then hands the end of
     * the fade to the listener with selector 4.
     */
    public final void hideLoader() {
        if (isDead()) return;
        if (binding.loaderLayout.getVisibility() == View.GONE) return;
        binding.loaderLayout.setAlpha(1f);
        binding.loaderLayout.animate().cancel();

        binding.loaderLayout.animate().setDuration(500).alpha(0f).setListener(new OverlayFadeOutListener(this, 4));
    }

    /**
     * Reapplies the immersive flags whenever focus changes and installs a listener for later
     * system UI visibility changes.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ActivityImmersiveModeListener(1, this));
    }

    /**
     * Fills the screen from detailsJson and movieInfo, sets currentItem's favourite, progress,
     * episodes and resume map, and finally starts a TMDB request. Any exception along the way
     * hides the loader, so a malformed response leaves a partly filled screen and not a stuck
     * spinner.
     */
    public final void populateDetails() {
        if (isDead()) return;

        try {
            String imageUrl;

            // For movies the shared currentInfo is the "movie_data" object and the first image is
            // "movie_image"; for series currentInfo is detailsJson itself and the first image is
            // "cover".
            if (Functions.currentItem.movie) {
                Functions.currentInfo = movieInfo.getJSONObject("movie_data");
                imageUrl = detailsJson.optString("movie_image", "");
            } else {
                Functions.currentInfo = detailsJson;
                imageUrl = detailsJson.optString("cover", "");
            }

            backdropUrls = new JSONArray();
            if (!imageUrl.isEmpty()) backdropUrls.put(imageUrl);

            if (!detailsJson.isNull("backdrop")) {
                // The "backdrop" string is split on line breaks with or without a carriage return,
                // and blank entries are dropped: "a.jpg\r\nb.jpg\n" adds a.jpg and b.jpg after the
                // cover.
                for (String url : detailsJson.optString("backdrop", "").split("\\r?\\n")) {
                    if (!url.trim().isEmpty()) backdropUrls.put(url.trim());
                }
            } else if (!detailsJson.isNull("backdrop_path")) {
                JSONArray bp = detailsJson.optJSONArray("backdrop_path");
                // A non-empty "backdrop_path" array replaces the whole list, including the cover
                // added above; an empty one leaves the list as it was.
                if (bp != null && bp.length() > 0) backdropUrls = bp;
            }

            // Restarts from the first image; with no images the loader is hidden at once because
            // no image load will follow.
            backdropIndex = 0;
            if (backdropUrls.length() > 0) loadBackdrop();
            else hideLoader();

            // Uses the "name" field of currentInfo and falls back to the title already held by
            // currentItem.
            String title = Functions.currentInfo.optString("name", Functions.currentItem.title);
            binding.titleView.setText(title);

            // The trailer button shows only when a URL exists, and the URL is stored as the
            // button's tag.
            trailerUrl = detailsJson.optString("youtube_trailer", "");
            if (trailerUrl.isEmpty()) {
                binding.trailerButton.setVisibility(View.GONE);
            } else {
                binding.trailerButton.setTag(trailerUrl);
                binding.trailerButton.setVisibility(View.VISIBLE);
            }

            // Windows line endings become single newlines so the plot does not show doubled
            // breaks.
            plot = detailsJson.optString("plot", "").replace("\r\n", "\n");
            binding.plotView.setText(plot);

            if (!plot.trim().isEmpty()) binding.footerView.setVisibility(View.VISIBLE);

            // Posted to the plot view so the action runs after that view has been laid out with
            // its new text.
            binding.plotView.post(new ScheduledAction(this, 2));

            String info = releaseYear;
            if (!rating.isEmpty()) {
                binding.ratingText.setText(rating);
                binding.ratingText.setVisibility(View.VISIBLE);
            } else {
                binding.ratingText.setVisibility(View.GONE);
                try {
                    // Fallback rating from detailsJson: a value such as 6.84 shows "6.8",
                    // formatted with Locale.US so the decimal mark is always a dot; zero, negative
                    // or non-numeric values leave the rating hidden.
                    if (!detailsJson.isNull("rating") && !detailsJson.getString("rating").isEmpty()) {
                        double tmdbRating = detailsJson.optDouble("rating");
                        if (!Double.isNaN(tmdbRating) && tmdbRating > 0) {
                            binding.ratingText.setText(String.format(Locale.US, "%.1f", tmdbRating));
                            binding.ratingText.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // The star bar follows the rating text: it is shown only when the text is visible and
            // is never hidden here.
            if (binding.ratingText.getVisibility() == View.VISIBLE)
                binding.ratingBar.setVisibility(View.VISIBLE);

            String runtime = "";
            if (Functions.currentItem.movie) {
                try {
                    runtime = formatDuration(detailsJson.optString("duration", ""));
                } catch (Exception ignored) {
                }
            }

            // Separators appear only between parts that are present: with year "2020", a visible
            // rating and runtime "1h 45min", the year text becomes "2020  |  " and the runtime "
            // |  1h 45min"; with no rating the runtime stays "1h 45min".
            if (!info.trim().isEmpty() && (binding.ratingBar.getVisibility() == View.VISIBLE || !runtime.isEmpty()))
                info += "  |  ";

            if (!runtime.trim().isEmpty() && binding.ratingBar.getVisibility() == View.VISIBLE && !info.trim().isEmpty())
                runtime = "  |  " + runtime;

            binding.yearText.setText(info);
            binding.durationView.setText(runtime);

            if (!info.isEmpty()) binding.yearText.setVisibility(View.VISIBLE);
            if (!runtime.isEmpty()) binding.durationView.setVisibility(View.VISIBLE);

            // Cleared first so that running this again does not duplicate the genre chips.
            binding.genreRow.removeAllViews();

            String genreList;
            if (!detailsJson.isNull("genre")) {
                genreList = detailsJson.optString("genre", "");
            } else {
                genreList = "";
            }

            if (genreList.trim().isEmpty()) {
                binding.genreScroll.setVisibility(View.GONE);
            } else {
                binding.genreScroll.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(this);
                // Genres are split on "/" and trimmed: "Drama / Crime" gives the chips "Drama" and
                // "Crime", and empty pieces are skipped.
                for (String str : genreList.split("/")) {
                    if (!str.trim().isEmpty()) {
                        RelativeLayout chipContainer = (RelativeLayout) inflater.inflate(R.layout.details_chip_layout, binding.genreRow, false);

                        TextView chip = (Button) chipContainer.findViewById(R.id.actorChip);

                        chip.setText(str.trim());
                        if (Functions.isTablet() && Functions.largeScreen) {
                            chip.setTextSize(15f);
                        }
                        binding.genreRow.addView(chipContainer);
                    }
                }
            }

            if (!detailsJson.isNull("tmdb_id")) {
                Functions.currentItem.tmdbId = detailsJson.optString("tmdb_id", "");
            }

            // Episodes are parsed before the snapshot below, so savedState is taken after the
            // season list is filled.
            if (!Functions.currentItem.movie) parseEpisodes();

            savedState = Functions.currentItem.clone();

            // Progress fields are reset before reading from movieInfo. If a key is missing the
            // read stops at that point: a movie without "duration" keeps the position just read
            // and a duration of 0. For a series, season and episode are set only when "season" is
            // a non-empty string.
            Functions.currentItem.favorite = movieInfo.optBoolean("favorite", false);

            if (Functions.currentItem.movie) {
                Functions.currentItem.position = Functions.currentItem.duration = 0L;
            } else {
                Functions.currentItem.season = null;
                Functions.currentItem.episode = null;
            }

            try {
                Functions.currentItem.position = movieInfo.getLong("position");
                Functions.currentItem.duration = movieInfo.getLong("duration");
                if (!Functions.currentItem.movie && !movieInfo.getString("season").isEmpty()) {
                    Functions.currentItem.season = movieInfo.optInt("season");
                    Functions.currentItem.episode = movieInfo.optInt("episode");
                }
            } catch (Exception ignored) {
            }

            binding.favouriteIcon.setImageResource(Functions.currentItem.favorite ? R.drawable.favourite_on : R.drawable.favourite_off);

            if (Functions.currentItem.movie) {
                binding.playButton.setText(Functions.currentItem.position == 0 ? "Play" : "Continue");
            } else {
                if (Functions.currentItem.season != null) binding.playButton.setText("S" + Functions.currentItem.season + "E" + Functions.currentItem.episode + " Continue"); else
                    binding.playButton.setText("Select");

                // Resume map keyed by episode id: {"1234": {"position": 60, "duration": 2400}}
                // maps 1234 to an item with those values. A bad entry is skipped on its own
                // without stopping the loop.
                Functions.currentItem.streamsById = new HashMap<>();

                JSONObject resumeObj = movieInfo.optJSONObject("list_resume");
                if (resumeObj != null) {
                    Iterator<String> idIter = resumeObj.keys();
                    while (idIter.hasNext()) {
                        String idStr = idIter.next();
                        try {
                            JSONObject item = resumeObj.getJSONObject(idStr);
                            StreamItem episode = new StreamItem();

                            episode.position = item.getLong("position");
                            episode.duration = item.getLong("duration");
                            Functions.currentItem.streamsById.put(Integer.parseInt(idStr), episode);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // Reset here so the list does not keep items from an earlier screen.
            Functions.similarItems = new ArrayList<>();

            // With a stored TMDB id the details are fetched directly, with credits and external
            // ids in the same response; otherwise TMDB is searched by the title shown on screen.
            if (Functions.currentItem.tmdbId != null && !Functions.currentItem.tmdbId.isEmpty()) {
                fetchUrl("https://api.themoviedb.org/3/" + (Functions.currentItem.movie ? "movie" : "tv") + "/" + Functions.currentItem.tmdbId + "?api_key=" + Functions.tmdbApiKey + "&append_to_response=credits,external_ids");
            } else {
                searchTmdb(binding.titleView.getText().toString());
            }
        } catch (Exception e) {
            hideLoader();
        }
    }

    /**
     * Rebuilds currentItem.seasons from movieInfo "episodes", an object whose keys are season
     * numbers and whose values are episode arrays. Each season's index counts its place in key
     * order. A non-numeric key or a wrongly typed field ends the whole parse, keeping the seasons
     * completed so far.
     */
    public final void parseEpisodes() {
        try {
            Functions.currentItem.seasons.clear();
            JSONObject episodesObj = movieInfo.getJSONObject("episodes");

            int seasonCounter = 0;
            Iterator<String> seasonKeys = episodesObj.keys();

            while (seasonKeys.hasNext()) {
                String seasonKey = seasonKeys.next();
                StreamItem season = new StreamItem();
                season.episodeCount = episodesObj.getJSONArray(seasonKey).length();
                season.number = Integer.parseInt(seasonKey);
                season.episodes = new ArrayList<>();

                JSONArray episodesArray = episodesObj.getJSONArray(seasonKey);

                for (int i = 0; i < episodesArray.length(); i++) {
                    JSONObject episodeJson = episodesArray.getJSONObject(i);
                    StreamItem episode = new StreamItem();

                    try {
                        episode.season = Integer.valueOf(season.number);
                    } catch (Exception ignored) {
                    }
                    // index is the episode's position within its season array, starting at 0,
                    // independent of "episode_num".
                    episode.index = i;
                    if (!episodeJson.isNull("id")) {
                        episode.seriesId = episodeJson.getInt("id");
                    }
                    if (!episodeJson.isNull("episode_num")) {
                        episode.episode = episodeJson.getInt("episode_num");
                    }
                    if (!episodeJson.isNull("title")) {
                        episode.title = episodeJson.getString("title");
                    }
                    if (!episodeJson.isNull("tmdb_id") && !detailsJson.isNull("tmdb_id")) {
                        Functions.currentItem.tmdbId = detailsJson.getString("tmdb_id");
                    }
                    if (!episodeJson.isNull("container_extension")) {
                        episode.key = episodeJson.getString("container_extension");
                    }
                    if (!episodeJson.isNull("added")) {
                        episodeJson.getInt("added");
                    }
                    // An "info" value of "[]" (an empty array, not an object) is skipped because
                    // getJSONObject would throw on it and end the whole parse.
                    if (!episodeJson.isNull("info") && !episodeJson.getString("info").equals("[]")) {
                        JSONObject infoObj = episodeJson.getJSONObject("info");
                        if (!infoObj.isNull("releasedate")) {
                            infoObj.getString("releasedate");
                        }
                        if (!infoObj.isNull("plot")) {
                            episode.plot = infoObj.getString("plot");
                        }
                        if (!infoObj.isNull("duration_secs")) {
                            infoObj.getInt("duration_secs");
                        }
                        if (!infoObj.isNull("duration")) {
                            String durationStr = infoObj.getString("duration");
                            // All-zero durations such as "00:00:00" leave durationText unset, so
                            // no zero length is shown.
                            if (!durationStr.equals("00") && !durationStr.equals("00:00") && !durationStr.equals("00:00:00")) {
                                episode.durationText = durationStr;
                            }
                        }
                        // The episode image falls back to the series cover when the episode has
                        // none.
                        if (!infoObj.isNull("movie_image")) {
                            episode.description = infoObj.getString("movie_image");
                        } else if (!detailsJson.isNull("cover")) {
                            episode.description = detailsJson.getString("cover");
                        }
                        if (!infoObj.isNull("rating")) {
                            episode.rating = infoObj.getString("rating");
                        }
                    }

                    season.episodes.add(episode);
                }
                season.index = seasonCounter;
                Functions.currentItem.seasons.add(season);
                seasonCounter++;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns "HH:MM[:SS]" into a short label using only the first two fields: "01:45:00" gives "1h
     * 45min", "00:50:00" gives "50min", "02:00:00" gives "2h" after trim removes the trailing
     * space. Input without a colon gives an empty string; non-numeric fields throw
     * NumberFormatException, which populateDetails catches.
     */
    public static String formatDuration(String duration) {
        if (duration == null || !duration.contains(":")) return "";

        String[] parts = duration.split(":");
        int hours = Integer.parseInt(parts[0].trim());
        int minutes = Integer.parseInt(parts[1].trim());

        StringBuilder result = new StringBuilder();
        if (hours > 0) result.append(hours).append("h ");
        if (minutes > 0) result.append(minutes).append("min");

        return result.toString().trim();
    }
}
