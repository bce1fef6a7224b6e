/*
 * Shows a full-screen poster grid for a "more" view, reading what to show from shared static
 * fields in Functions that the opening screen sets beforehand (mode, section, selected position).
 * onCreate binds the layout, sizes the grid and then fills it from one of four sources: cached
 * search results, a remote cast-credits request, a server category request, or a stored home
 * section. The two network paths pass the request and a callback object that holds this activity
 * and the grid to F5.i_2. Orientation changes reset the column count, while resume and focus
 * changes reapply the immersive system-UI flags.
 */
package com.selveria.mobile;
import com.selveria.R;

import app.home.ActivityRef;
import app.home.LayoutBinding;

import okhttp3.Request;

import app.listeners.MultiActionClickListener;

import app.player.ImmersiveModeListener;
import app.player.StreamItem;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.t_2;
import B5.z_2;

import adapters.PosterGridAdapter;

import androidx.viewbinding.ViewBindings;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selveria.Functions;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class MoreActivity extends BaseActivity {

    /**
     * Null until onCreate binds the layout, and onConfigurationChanged dereferences it, so that
     * method relies on onCreate having finished.
     */
    public LayoutBinding binding;
    /**
     * Copied once when the activity is constructed, so later changes to Functions.selectedPosition
     * don't reach this screen; the value -100 sends a home mode into the home-section branch.
     */
    public final int itemIndex = Functions.selectedPosition;
    /**
     * May be overwritten by section when a home tile with a real row index opens this screen.
     */
    public String mode;
    public String section;
    /**
     * Starts as an empty item and is replaced only in the category branch, where its title and
     * seriesId drive the toolbar and the request.
     */
    public StreamItem selectedItem = new StreamItem();

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((GridView) this.binding.grid).setNumColumns(6);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (Functions.isTablet() && Functions.largeGridEnabled) {
                ((GridView) binding.grid).setNumColumns(5);
            } else {
                ((GridView) binding.grid).setNumColumns(3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features and flags are set before super.onCreate and setContentView, because a
        // window feature can't be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
        // Mode and section are read into fields once, so the rest of onCreate works on this
        // snapshot.
        mode = Functions.currentMode;
        section = Functions.currentSection;
        Functions.currentSection = ""; // read once: a later "More" tile, which sets no section, must not open this cast list again
        View inflate = getLayoutInflater().inflate(R.layout.activity_more, null, false);
        // missingId is set to each view id just before its lookup, so the exception at the end
        // names the view that was not found.
        int missingId = R.id.grid;
        GridView gridView = (GridView) ViewBindings.findChildViewById(inflate, R.id.grid);
        if (gridView != null) {
            missingId = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbarView != null) {
                LayoutBinding toolbarBinding = LayoutBinding.bind(toolbarView);
                binding = new LayoutBinding((RelativeLayout) inflate, gridView, toolbarBinding, 6);

                ((ImageView) toolbarBinding.grid).setVisibility(View.GONE);
                ((ImageView) ((LayoutBinding) binding.toolbar).root).setVisibility(View.VISIBLE);

                setContentView((RelativeLayout) binding.root);
                ((ImageView) ((LayoutBinding) binding.toolbar).root).setOnClickListener(new MultiActionClickListener(MoreActivity.this, 0));

                // On creation only the tablet large-grid case sets a count here; every other
                // device keeps the layout's own column count until the orientation changes.
                if (Functions.isTablet() && Functions.largeGridEnabled) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// landscape
                        ((GridView) binding.grid).setNumColumns(6);
                    } else {// portrait
                        ((GridView) binding.grid).setNumColumns(5);
                    }
                }

                // One list serves the search and home paths and is also handed to the category
                // callback.
                ArrayList arrayList = new ArrayList();
                // A home launch with a real row index is rerouted to its section, e.g. mode
                // "home", section "movie", index 2 becomes mode "movie" and takes the category
                // branch; with -100 it stays "home" and reaches the final else.
                if (mode.equalsIgnoreCase("home") && itemIndex != -100) {
                    mode = section;
                }
                // For search, section "live" and "movie" pick their result lists and any other
                // value means series; only clones with views equal to 0 are shown, so results with
                // views 0, 5, 0 give two posters.
                if (mode.equals("search")) {
                    if (section.equals("live")) {
                        ((TextView) ((LayoutBinding) binding.toolbar).toolbar).setText("Live");
                        for (int i = 0; i < Functions.liveSearchResults.size(); i++) {
                            StreamItem clone = ((StreamItem) Functions.liveSearchResults.get(i)).clone();
                            if (clone.views == 0) {
                                arrayList.add(clone);
                            }
                        }
                    } else if (section.equals("movie")) {
                        ((TextView) ((LayoutBinding) binding.toolbar).toolbar).setText("Movies");
                        for (int i = 0; i < Functions.movieSearchResults.size(); i++) {
                            StreamItem clone2 = ((StreamItem) Functions.movieSearchResults.get(i)).clone();
                            if (clone2.views == 0) {
                                arrayList.add(clone2);
                            }
                        }
                    } else {
                        ((TextView) ((LayoutBinding) binding.toolbar).toolbar).setText("Series");
                        for (int i = 0; i < Functions.seriesSearchResults.size(); i++) {
                            StreamItem clone3 = ((StreamItem) Functions.seriesSearchResults.get(i)).clone();
                            if (clone3.views == 0) {
                                arrayList.add(clone3);
                            }
                        }
                    }
                    // The search grid is filled at once, with no network call.
                    gridView.setAdapter(new PosterGridAdapter(((RelativeLayout) binding.root).getContext(), arrayList));

                } else if (section.equalsIgnoreCase("cast")) {
                    ((TextView) ((LayoutBinding) binding.toolbar).toolbar).setText(Functions.castItem.title);
                    // The shared cast result list is replaced with an empty one before the request
                    // is built.
                    Functions.castResults = new ArrayList<>();

                    // The client is set up with 15 and 30 second values and HTTP/1.1 as its only
                    // protocol; the category branch below repeats this setup.
                    z_2 clientBuilder = new z_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.a(15L, unit);
                    clientBuilder.c(30L, unit);
                    clientBuilder.d(unit);
                    clientBuilder.b(Collections.singletonList(B_2.HTTP_1_1));
                    clientBuilder.i = true;
                    clientBuilder.h = true;
                    clientBuilder.f = true;
                    A_2 client = new A_2(clientBuilder);
                    Request.Builder requestBuilder = new Request.Builder(1);
                    requestBuilder.get();
                    ((t_2) requestBuilder.headers).a("accept", "application/json");
                    ((t_2) requestBuilder.headers).a("User-Agent",
                            "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
                    ((t_2) requestBuilder.headers).a("Referer", "https://www.google.com/");
                    // The cast item's seriesId is put in the person path, and the current item's
                    // movie flag picks the credits type, e.g. id 287 with movie true gives
                    // ".../person/287/movie_credits?...".
                    requestBuilder.url("https://api.themoviedb.org/3/person/" + Functions.castItem.seriesId + "/" + (Functions.currentItem.movie.booleanValue() ? "movie" : "tv") + "_credits?api_key=" + Functions.tmdbApiKey + "&sort_by=release_date.desc");
                    C_2 request = requestBuilder.build();

                    // The built request and client go to F5.i_2 together with an ActivityRef that
                    // wraps this activity and the grid.
                    new F5.i_2(client, request).e(new ActivityRef(this, gridView, 27, false));

                } else if (mode.equalsIgnoreCase("live") || mode.equalsIgnoreCase("movie") || mode.equalsIgnoreCase("series")) {

                    mode.equalsIgnoreCase("movie");

                    // itemIndex points into the category index list, whose value is the position
                    // in the category list, e.g. index 1 with indexes [4, 7] picks category 7.
                    if (mode.equalsIgnoreCase("live")) {
                        selectedItem = (StreamItem) Functions.liveCategories.get((Integer) Functions.liveCategoryIndexes.get(itemIndex));
                    } else if (mode.equalsIgnoreCase("movie")) {
                        selectedItem = (StreamItem) Functions.movieCategories.get((Integer) Functions.movieCategoryIndexes.get(itemIndex));
                    } else if (mode.equalsIgnoreCase("series")) {
                        selectedItem = (StreamItem) Functions.seriesCategories.get((Integer) Functions.seriesCategoryIndexes.get(itemIndex));
                    }

                    ((TextView) ((LayoutBinding) binding.toolbar).toolbar).setText(selectedItem.title);

                    // The action defaults to "more_" plus the mode, e.g. "more_series"; seriesId
                    // -2 always gives "byid_live", and -3 or -4 give "byid_movie" in movie mode
                    // and "byid_series" in every other mode, live included.
                    String act = "more_" + mode.toLowerCase();
                    if (selectedItem.seriesId == -2) {
                        act = "byid_live";
                    } else if (selectedItem.seriesId == -3 || selectedItem.seriesId == -4) {
                        act = mode.equalsIgnoreCase("movie") ? "byid_movie" : "byid_series";
                    }
                    String query = act + "&category=" + selectedItem.seriesId + "&user_id=" + Functions.userId;
                    // Username and password are URL-encoded, but the action part, built from the
                    // category id and user id, is appended as it is.
                    String url = Functions.serverUrl + "thekee_api.php?username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password) + "&action=" + query;

                    z_2 clientBuilder = new z_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.a(15L, unit);
                    clientBuilder.c(30L, unit);
                    clientBuilder.d(unit);
                    clientBuilder.b(Collections.singletonList(B_2.HTTP_1_1));
                    clientBuilder.i = true;
                    clientBuilder.h = true;
                    clientBuilder.f = true;
                    A_2 client = new A_2(clientBuilder);
                    Request.Builder requestBuilder = new Request.Builder(1);
                    requestBuilder.get();
                    ((t_2) requestBuilder.headers).a("accept", "application/json");
                    ((t_2) requestBuilder.headers).a("User-Agent",
                            "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
                    ((t_2) requestBuilder.headers).a("Referer", "https://www.google.com/");
                    requestBuilder.url(url);
                    C_2 request = requestBuilder.build();

                    // The callback gets this activity, the still empty list and the grid.
                    new F5.i_2(client, request).e(new LayoutBinding(this, arrayList, gridView, 7));
                } else {
                    // Only index -100 is handled here, so any other mode with another index leaves
                    // the grid empty.
                    if (itemIndex == -100) {
                        ((TextView) ((LayoutBinding) binding.toolbar).toolbar).setText(section);

                        // An unknown section still gets an adapter, with an empty list, under the
                        // section's name as title.
                        if (Functions.homeSections.containsKey(section)) {
                            ArrayList sectionItems = (ArrayList) Functions.homeSections.get(section);
                            for (int i = 0; i < sectionItems.size(); i++) {
                                arrayList.add(((StreamItem) sectionItems.get(i)).clone());
                            }
                        }
                        gridView.setAdapter(new PosterGridAdapter(((RelativeLayout) binding.root).getContext(), arrayList));
                    }
                }
                // Returning here keeps the success path from reaching the exception below.
                return;
            }
        }
        // Reached only when a view lookup returned null; the message gives the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive flags are reapplied on each resume, since they can be cleared while the
        // activity is in the background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // An EXIT extra set to true makes the activity close as soon as it resumes.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // A new visibility listener is installed on each focus change, replacing the previous one.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, 4));
    }


}
