/*
 * Shows the detail screen for the movie or series held in Functions.currentItem. onCreate binds
 * the layout, places the content fragment and calls loadVodDetail to request the title from the
 * server. populateDetails then reads detailJson and infoJson, which must already be set, fills the
 * views, builds the season, episode and resume data for series, starts the backdrop slideshow and
 * asks TMDB for metadata either by ID or by title search. Detail requests run on two lazily built
 * shared clients and are registered in pendingCalls so onDestroy can stop them. The slideshow is
 * governed by isStarted, slideshowRunning and slideshowHandler, which onStart, onStop and
 * onDestroy switch on and off.
 */
package com.selveria;

import app.ui.OverlayFadeOutListener;

import B5.A_2;
import B5.C_2;
import B5.t_2;
import B5.y_2;
import B5.z_2;

import app.display.DensityContext;

import callbacks.IgnoreResponse;

import app.support.DispatchRunnable;

import app.home.ActivityRef;
import app.player.ContentAdapter;
import app.player.DetailClickListener;
import app.player.DetailsCallback;
import app.player.DetailTextRunnable;
import app.player.DelayedStartTimer;
import app.player.PosterTarget;
import app.player.StreamItem;

import app.details.DetailsBinding;

import P0.k_2;

import W0.r_2;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.HomeFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.d;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity_Detail - Movie/series detail screen.
 *
 * Displays the title's metadata, a rotating backdrop slideshow and, for series,
 * the season and episode data.
 */
public class Activity_Detail extends FragmentActivity {

    // ── Views ────────────────────────────────────────────────────────────────
    public DetailsBinding binding;

    /**
     * Added to fragment_container in onCreate; runWhenAttached polls this field until the fragment
     * is ready before running work against it.
     */
    public HomeFragment contentFragment;

    // ── Backdrop slideshow ───────────────────────────────────────────────────
    public JSONArray backdrops;
    /**
     * When there is exactly one backdrop, a non-null value here stops scheduleBackdropSlide from
     * queuing another load of the same image.
     */
    public PosterTarget backdropTarget; // Glide target for backdrop images
    /**
     * Never bounded when it is advanced; loadCurrentBackdrop wraps it with a modulo, and
     * populateDetails resets it to 0 whenever it rebuilds the backdrop list.
     */
    public Integer backdropIndex = 0;
    /**
     * Kept apart from mainHandler so that onStop can clear only slideshow work without dropping
     * retries or fragment waits queued on mainHandler.
     */
    public final Handler slideshowHandler = new Handler(Looper.getMainLooper());
    /**
     * loadCurrentBackdrop and scheduleBackdropSlide do nothing while this is false, so clearing it
     * stops the cycle even if a load is already in flight.
     */
    public boolean slideshowRunning = false;

    // ── State ────────────────────────────────────────────────────────────────
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards loadSimilar: the check and the set happen under the activity's monitor, so only one
     * caller gets through while it is true.
     */
    public volatile boolean isFetching = false;
    /**
     * populateDetails copies this into slideshowRunning, so a detail response that arrives while
     * the activity is stopped does not start the slideshow.
     */
    public boolean isStarted = false; // onStart/onStop lifecycle flag
    /**
     * Current back-off for scheduleRetry, in milliseconds; it doubles on each use up to 10000.
     */
    public long retryDelay = 500L;
    /**
     * Only cancelled here, in onDestroy; it is assigned outside this class.
     */
    public DelayedStartTimer hideTimer;

    // ── Network ──────────────────────────────────────────────────────────────
    // Lazily created HTTP clients: one HTTP/1.1-only, one preferring HTTP/2.
    public static volatile A_2 defaultClient;
    public static volatile A_2 http2Client;
    /**
     * Content type for JSON bodies, built once when the class is initialised.
     */
    public static final y_2 jsonMediaType;

    static {
        jsonMediaType = d.B("application/json; charset=utf-8");
    }

    /** Tracks all in-flight calls so they can be cancelled on destroy. */
    public final List<F5.i_2> pendingCalls = Collections.synchronizedList(new ArrayList<>());

    /** Registers a call for cleanup; if the activity is already closing it is cancelled right away. */
    public final F5.i_2 trackCall(F5.i_2 call) {
        // Checking before adding means a call created after teardown started is not left sitting
        // in pendingCalls after onDestroy has already drained the list.
        if (isClosing()) {
            call.d();
            return call;
        }
        // The list is synchronized, so this add is serialized with onDestroy, which iterates and
        // clears it while holding the list's own lock.
        pendingCalls.add(call);
        return call;
    }

    /** True once the activity is finishing or destroyed. */
    public final boolean isClosing() {
        // isFinishing covers the time between finish() and destruction, isDestroyed the time after
        // onDestroy; together they stop late callbacks from touching the UI.
        return isFinishing() || isDestroyed();
    }

    // ── Pre-connection throttle ───────────────────────────────────────────────
    public static volatile long lastFetchTime;

    // ── Data ─────────────────────────────────────────────────────────────────
    public JSONObject detailJson, infoJson;
    /**
     * Set by populateDetails from youtube_trailer, or to an empty string when absent; the trailer
     * button is visible only when it is non-empty.
     */
    public String trailerUrl;
    /**
     * Holds the plot with CRLF line endings turned into LF, or an empty string when the response
     * has no plot.
     */
    public String plot = "";
    public String releaseDate;
    /**
     * Copy of the current item taken in onCreate and again after series parsing; onResume restores
     * it when a different title has become current.
     */
    public StreamItem savedMovie = null;
    /**
     * When ratingOverride is non-empty it wins over every other rating source in populateDetails.
     */
    public String releaseYear = "", ratingOverride = "", searchName = "";

    public boolean isPaused = false;
    /**
     * Set true in onPause and cleared in onResume; a boxed Boolean, so it is unboxed when tested.
     */
    public Boolean paused = Boolean.FALSE;

    // =========================================================================
    // Lifecycle
    // =========================================================================

    @Override
    public final void attachBaseContext(Context newBase) {
        // With autoDensity on, a screen exactly 720 pixels high gets 210 and any other height gets
        // 310; with it off, the stored screenDensity is used as is.
        int dpi = Functions.autoDensity ? (Functions.screenHeight == 720 ? 210 : 310) : Functions.screenDensity;
        // Wrapping the base context here, before onCreate, makes every resource and layout of this
        // activity resolve against the chosen density.
        super.attachBaseContext(DensityContext.applyDensity(newBase, dpi));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Send a HEAD request to the IMDb API at most once a minute.
        long now = System.currentTimeMillis();
        // lastFetchTime is static, so the 60,000 ms window is shared by all detail screens:
        // opening two titles 30 seconds apart sends only one HEAD request.
        if (now - lastFetchTime >= 60_000L) {
            lastFetchTime = now;
            A_2 client = getHttp2Client();
            B1.b_2 builder = new B1.b_2(1);
            builder.i("https://api.graphql.imdb.com/");
            builder.h("HEAD", null);
            C_2 request = builder.b();
            // The response goes to IgnoreResponse, and this call is not added to pendingCalls, so
            // onDestroy does not cancel it.
            new F5.i_2(client, request).e(new IgnoreResponse(6));
        }

        // These globals tell other screens and listeners which screen is in front; onResume later
        // switches the screen name to "Detail".
        Functions.currentSection = "cast";
        Functions.currentScreen = "MovieDetail";

        // Inflate the detail view layout and look up every required view
        View view = getLayoutInflater().inflate(R.layout.details, null, false);
        // Each lookup stores its ID here first, so when a lookup fails the exception after the
        // block names the exact view that was missing.
        int missingId;
        // Any failed lookup breaks out of this labelled block, skipping the binding and falling
        // through to the throw at the end of onCreate.
        views:
        {
            missingId = R.id.banner_image;
            ImageView headerImage = (ImageView) a.a_2.j(view, missingId);
            if (headerImage == null) break views;
            missingId = R.id.btn_play;
            Button playButton = (Button) a.a_2.j(view, missingId);
            if (playButton == null) break views;
            missingId = R.id.btn_trailer;
            Button trailerButton = (Button) a.a_2.j(view, missingId);
            if (trailerButton == null) break views;
            missingId = R.id.genre_text;
            TextView genreText = (TextView) a.a_2.j(view, missingId);
            if (genreText == null) break views;
            missingId = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) a.a_2.j(view, missingId);
            if (fragmentContainer == null) break views;
            missingId = R.id.description_text;
            TextView plotText = (TextView) a.a_2.j(view, missingId);
            if (plotText == null) break views;
            missingId = R.id.fav_icon;
            ImageView favoriteIcon = (ImageView) a.a_2.j(view, missingId);
            if (favoriteIcon == null) break views;
            missingId = R.id.header_frame;
            // header_frame, info_layout, loading_text and progress_bar are only checked for
            // presence; they are not kept in the binding.
            if (a.a_2.j(view, missingId) == null) break views;
            missingId = R.id.info_layout;
            if (a.a_2.j(view, missingId) == null) break views;
            missingId = R.id.layout_favorite;
            RelativeLayout actionLayout = (RelativeLayout) a.a_2.j(view, missingId);
            if (actionLayout == null) break views;
            missingId = R.id.loading_text;
            if (a.a_2.j(view, missingId) == null) break views;
            missingId = R.id.loading_layout;
            RelativeLayout loadingOverlay = (RelativeLayout) a.a_2.j(view, missingId);
            if (loadingOverlay == null) break views;
            missingId = R.id.poster_backdrop;
            ImageView backdropImage = (ImageView) a.a_2.j(view, missingId);
            if (backdropImage == null) break views;
            missingId = R.id.progress_bar;
            if (a.a_2.j(view, missingId) == null) break views;
            missingId = R.id.rating_bar;
            RatingBar ratingBar = (RatingBar) a.a_2.j(view, missingId);
            if (ratingBar == null) break views;
            missingId = R.id.rating_text;
            TextView ratingLabel = (TextView) a.a_2.j(view, missingId);
            if (ratingLabel == null) break views;
            missingId = R.id.tv_title;
            TextView titleText = (TextView) a.a_2.j(view, missingId);
            if (titleText == null) break views;
            missingId = R.id.year_text;
            TextView yearText = (TextView) a.a_2.j(view, missingId);
            if (yearText == null) break views;

            FrameLayout root = (FrameLayout) view;
            binding = new DetailsBinding(root, headerImage, playButton, trailerButton, genreText,
                    fragmentContainer, plotText, favoriteIcon, actionLayout, loadingOverlay,
                    backdropImage, ratingBar, ratingLabel, titleText, yearText);
            // Must run before the later findViewById calls for btn_play, season_list and
            // episode_list, which search the activity's content view.
            setContentView(root);

            // Load the content fragment
            contentFragment = new HomeFragment();
            FragmentManager manager = l();
            // The fragment is only queued here; runWhenAttached exists for work that needs its
            // view before the transaction has taken effect.
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.j(R.id.fragment_container, contentFragment);
            transaction.e();

            // The favourite row is hidden when the current item's views field is 1 and shown for
            // any other value.
            binding.actionLayout.setVisibility(Functions.currentItem.views == 1 ? View.GONE : View.VISIBLE);
            binding.actionLayout.setOnClickListener(new DetailClickListener(this, 0));
            binding.trailerButton.setOnClickListener(new DetailClickListener(this, 1));

            // Series default button text when no episode is selected yet
            if (!Functions.currentItem.movie)
                binding.playButton.setText("Select");

            // Cloned before the request starts, so onResume has a copy to restore even if the
            // detail response never arrives.
            savedMovie = Functions.currentItem.clone();
            // The request is asynchronous; populateDetails runs later, after the response has been
            // stored in detailJson and infoJson.
            loadVodDetail();
            Functions.selectedIndex = 0;

            // Play/resume button
            ((Button) findViewById(R.id.btn_play)).setOnClickListener(
                    new DetailClickListener(this, 2));
            // Returning here is the only way to skip the exception below, so reaching the end
            // means some required view was absent.
            return;
        }
        // getResourceName gives the full resource name, for example "com.selveria:id/tv_title"
        // when the title view is the one missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Stop slideshow and cancel all handler callbacks
        isStarted = false;
        // Both flags are cleared before the handlers are emptied, so any image load or runnable
        // still in flight sees the slideshow as stopped.
        slideshowRunning = false;
        slideshowHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        CountDownTimer timer = hideTimer;
        if (timer != null) timer.cancel();

        // Cancel all in-flight network calls
        synchronized (pendingCalls) {
            // Iterating while holding the list's lock keeps trackCall on other threads from
            // changing the list during the loop.
            for (F5.i_2 call : pendingCalls) call.d();
            pendingCalls.clear();
        }

        // Failures here are swallowed so that the screen name reset and super.onDestroy still run.
        try {
            binding.loadingOverlay.animate().cancel(); // stop loading overlay animation
        } catch (Exception ignored) {}

        // Cleared so global code no longer sees a detail screen in front after this one is gone.
        Functions.currentScreen = "";
        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Back is handled on key-up and always consumed; the isFinishing check keeps repeated
        // presses from calling finish again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing()) finish();
            return true;
        }
        // Down is always consumed, even when the plot does not have focus, so the framework never
        // moves focus on its own for this key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (binding.plotText.hasFocus())
                binding.playButton.requestFocus();
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen name switches to "Detail", unlike the "MovieDetail" set in onCreate.
        if (paused) paused = false;
        Functions.currentScreen = "Detail";

        // Restore the saved item if another one became current; otherwise
        // refresh the series "continue" label.
        if (savedMovie != null) {
            // Objects.equals also handles a null seriesId; if another screen replaced the shared
            // current item with a different title, the saved copy is put back.
            if (!Objects.equals(savedMovie.seriesId, Functions.currentItem.seriesId)) {
                Functions.currentItem = savedMovie.clone();
            } else if (!Functions.currentItem.movie) {
                if (Functions.currentItem.season != null && Functions.currentItem.episode != null) {
                    binding.playButton.setText(
                            "S" + Functions.currentItem.season + "E" + Functions.currentItem.episode + " Continue");
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;

        // Start or resume the backdrop slideshow
        if (backdrops != null && backdrops.length() > 0 && !slideshowRunning) {
            slideshowRunning = true;
            loadCurrentBackdrop();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
        // Clearing the flag and the queue together stops both pending slides and any load that
        // finishes while stopped.
        slideshowRunning = false;
        slideshowHandler.removeCallbacksAndMessages(null);
    }

    // =========================================================================
    // Network helpers
    // =========================================================================

    /**
     * Launches an async HTTP GET against the TMDB search endpoint using the
     * movie/series title. Used when no TMDB ID is available.
     *
     * @param name  Title to search for.
     */
    public final void searchTmdb(String name) {
        if (isClosing()) return;
        // If encoding fails the raw title is sent; normally "Star Wars" becomes "Star+Wars".
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (Exception ignored) {
        }

        B1.b_2 builder = new B1.b_2(1);
        // The search path picks movie or tv from currentItem.movie, so series titles are looked up
        // among TV shows.
        builder.i("https://api.themoviedb.org/3/search/"
                + (Functions.currentItem.movie ? "movie" : "tv")
                + "?api_key=" + Functions.tmdbApiKey
                + "&query=" + name);
        C_2 request = builder.b();
        F5.i_2 call = new F5.i_2(getDefaultClient(), request);
        trackCall(call);
        // The response goes to DetailsCallback with mode 4, distinct from the modes used by the
        // other requests.
        call.e(new DetailsCallback(this, 4));
    }

    /**
     * Launches an async HTTP GET to the given URL with a browser-like User-Agent.
     * The response is delivered to a DetailResponseHandler for dispatch.
     *
     * @param url  The TMDB movie/tv detail endpoint URL.
     */
    public final void fetchUrl(String url) {
        if (isClosing()) return;
        B1.b_2 builder = new B1.b_2(1);
        builder.e();
        ((t_2) builder.m).a("User-Agent",
                "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 "
                        + "(KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((t_2) builder.m).a("Referer", "https://www.google.com/");
        builder.i(url);
        C_2 request = builder.b();
        F5.i_2 call = new F5.i_2(getDefaultClient(), request);
        trackCall(call);
        // Mode 0 separates the response of this fetch from the search, VOD detail and
        // similar-titles responses.
        call.e(new DetailsCallback(this, 0));
    }

    // =========================================================================
    // Detail population and backdrop slideshow
    // =========================================================================

    /**
     * Applies all parsed JSON data to the UI views.
     */
    public final void populateDetails() {
        // detailJson and infoJson must already be set; any exception, including a missing JSON key
        // or a null object, reaches the outer catch, which only hides the loading overlay.
        if (isClosing()) return;
        try {
            // ── Cover image ──────────────────────────────────────────────────
            String coverImage;
            // Movies take currentInfo from the nested movie_data object and series from infoJson;
            // the title is later read from currentInfo in both cases.
            if (Functions.currentItem.movie) {
                // Movies store their data inside the nested 'movie_data' object
                Functions.currentInfo = detailJson.getJSONObject("movie_data");
                if (infoJson.has("movie_image"))
                    coverImage = infoJson.getString("movie_image");
                else
                    coverImage = "";
            } else {
                // Series read the cover from the info object
                Functions.currentInfo = infoJson;
                // optString returns the fallback when the key is missing, so a series without a
                // cover skips the image load below.
                coverImage = Functions.currentInfo.optString("cover", "");
            }

            if (!coverImage.isEmpty()) {
                // The cover is requested at 600×900 with high priority and delivered to a
                // PosterTarget built for this activity.
                RequestBuilder request = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.b(this)
                        .c(this)
                        .l()
                        .d(k_2.b))
                        .k(Priority.HIGH))
                        .j(600, 900))
                        .A(coverImage);
                request.z(new PosterTarget(this), request);
            }

            // ── Backdrops ─────────────────────────────────────────────────────
            backdrops = new JSONArray();
            // isNull is true for both a missing key and a JSON null; a non-empty backdrop string
            // is split on LF or CRLF with blanks dropped, so "a.jpg\r\n\r\nb.jpg" gives [a.jpg,
            // b.jpg].
            if (!infoJson.isNull("backdrop")) {
                String backdrop = infoJson.getString("backdrop");
                if (!backdrop.isEmpty()) {
                    // Backdrop field can contain multiple URLs separated by newlines
                    for (String b : backdrop.split("\\r?\\n"))
                        if (!b.trim().isEmpty()) backdrops.put(b.trim());
                }
            } else if (!infoJson.isNull("backdrop_path")) {
                // Fallback: use the 'backdrop_path' array
                Object backdropPath = infoJson.get("backdrop_path");
                // backdrop_path is consulted only when backdrop is null or missing, and only an
                // array is taken; anything else leaves the list empty.
                if (backdropPath instanceof JSONArray) backdrops = (JSONArray) backdropPath;
            }

            // ── Title ─────────────────────────────────────────────────────────
            binding.titleText.setText(Functions.currentInfo.getString("name"));

            // ── Year ──────────────────────────────────────────────────────────
            // Movies use 'releasedate', series use 'releaseDate'
            String releaseKey = Functions.currentItem.movie ? "releasedate" : "releaseDate";
            // Only the part before the first dash is shown, so "2021-07-14" becomes "2021";
            // without the key the year text is left as it was.
            if (infoJson.has(releaseKey))
                binding.yearText.setText(infoJson.getString(releaseKey).split("-")[0]);

            // ── Rating ────────────────────────────────────────────────────────
            if (!ratingOverride.isEmpty()) {
                binding.ratingLabel.setText(ratingOverride);
                binding.ratingLabel.setVisibility(View.VISIBLE);
            } else {
                binding.ratingLabel.setVisibility(View.GONE);
                if (Functions.currentItem.rating != null && !Functions.currentItem.rating.isEmpty()) {
                    binding.ratingLabel.setText(Functions.currentItem.rating);
                    binding.ratingLabel.setVisibility(View.VISIBLE);
                } else {
                    try {
                        if (!infoJson.isNull("rating") && !infoJson.getString("rating").isEmpty()) {
                            // The value is formatted with one decimal in the US locale, so 7.456
                            // is shown as "7.5".
                            double rating = infoJson.optDouble("rating");
                            binding.ratingLabel.setText(String.format(Locale.US, "%.1f", rating));
                            // Only show the label when the rating is not 0.0
                            if (!binding.ratingLabel.getText().toString().equals("0.0"))
                                binding.ratingLabel.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                        binding.ratingLabel.setVisibility(View.GONE);
                    }
                }
            }
            // Show the rating bar only when there is a visible rating label
            if (binding.ratingLabel.getVisibility() == View.VISIBLE)
                binding.ratingBar.setVisibility(View.VISIBLE);

            // ── TMDB ID ───────────────────────────────────────────────────────
            // Store the server-provided TMDB ID if present (used to build the
            // TMDB API URL directly rather than searching by title)
            if (!infoJson.isNull("tmdb_id")) {
                // tmdb_id decides below whether TMDB is queried by ID or by title search.
                try {
                    Functions.currentItem.tmdbId = infoJson.getString("tmdb_id");
                } catch (JSONException ignored) {
                }
            }

            // ── Genre ─────────────────────────────────────────────────────────
            binding.genreText.setText(infoJson.has("genre") ? infoJson.getString("genre") : "");

            // ── YouTube trailer ───────────────────────────────────────────────
            trailerUrl = infoJson.has("youtube_trailer")
                    ? infoJson.getString("youtube_trailer")
                    : "";
            // An empty trailer URL hides the button, so its click handler only runs when a URL
            // exists.
            binding.trailerButton.setVisibility(!trailerUrl.isEmpty() ? View.VISIBLE : View.GONE);

            // ── Plot ──────────────────────────────────────────────────────────
            if (infoJson.has("plot")) {
                // Without a plot key the text view keeps whatever it already showed, while the
                // field is reset to an empty string.
                plot = infoJson.getString("plot").replace("\r\n", "\n");
                binding.plotText.setText(plot);
            } else {
                plot = "";
            }
            // Posting queues the runnable on the main loop, so it runs only after the current
            // method has finished setting up the views.
            binding.plotText.post(new DetailTextRunnable(this, 2));

            // ── Episode / resume data ─────────────────────────────────────────
            if (!Functions.currentItem.movie) {
                // Build the season → episode list from the 'episodes' JSON object
                Functions.currentItem.seasons.clear();
                // The episodes object is keyed by season number strings, e.g.
                // {"1":[...],"2":[...]}; seasonIdx follows the key iteration order, not the season
                // number.
                JSONObject episodesMap = detailJson.getJSONObject("episodes");
                Iterator<String> seasonKeys = episodesMap.keys();
                int seasonIdx = 0;

                while (seasonKeys.hasNext()) {
                    String sKey = seasonKeys.next();
                    // Each StreamItem represents a season
                    StreamItem season = new StreamItem();
                    season.episodeCount = episodesMap.getJSONArray(sKey).length(); // episode count
                    // A key that is not a number throws NumberFormatException, which aborts the
                    // rest of populateDetails and goes to the outer catch.
                    season.number = Integer.parseInt(sKey); // season number string
                    season.episodes = new ArrayList<>();

                    JSONArray episodes = episodesMap.getJSONArray(sKey);
                    for (int j = 0; j < episodes.length(); j++) {
                        JSONObject e = episodes.getJSONObject(j);
                        StreamItem ep = new StreamItem();

                        // The episode's own id is stored in the seriesId field of the episode
                        // item.
                        if (!e.isNull("id")) ep.seriesId = e.getInt("id");
                        if (!e.isNull("episode_num")) ep.episode = e.getInt("episode_num");
                        if (!e.isNull("title")) ep.title = e.getString("title");
                        // If any episode carries a tmdb_id, the series-level tmdb_id from infoJson
                        // is copied to the current item.
                        if (!e.isNull("tmdb_id") && !infoJson.isNull("tmdb_id"))
                            Functions.currentItem.tmdbId = infoJson.getString("tmdb_id");
                        if (!e.isNull("container_extension"))
                            ep.key = e.getString("container_extension");
                        if (!e.isNull("added")) e.getInt("added");

                        // An empty info is sent as "[]", an array, on which getJSONObject would
                        // throw; the string check skips that case.
                        if (!e.isNull("info") && !e.getString("info").equals("[]")) {
                            JSONObject info = e.getJSONObject("info");
                            if (!info.isNull("releasedate")) info.getString("releasedate");
                            if (!info.isNull("plot")) ep.plot = info.getString("plot");
                            if (!info.isNull("duration_secs")) info.getInt("duration_secs");
                            if (!info.isNull("duration")) {
                                String dur = info.getString("duration");
                                // Skip placeholder durations that contain only zeros
                                if (!dur.equals("00")
                                        && !dur.equals("00:00")
                                        && !dur.equals("00:00:00"))
                                    ep.durationText = dur;
                            }
                            // The episode image goes into description, falling back to the series
                            // cover when the episode has none.
                            if (!info.isNull("movie_image"))
                                ep.description = info.getString("movie_image");
                            else if (!infoJson.isNull("cover"))
                                ep.description = infoJson.getString("cover"); // fallback to series cover
                            if (!info.isNull("rating")) ep.rating = info.getString("rating");
                        }
                        // Episodes are indexed by their position in the season's array, starting
                        // at 0.
                        ep.index = j; // episode index within the season
                        season.episodes.add(ep);
                    }

                    // Season indexes count up from 0 in the order the keys are read.
                    season.index = seasonIdx++; // season index
                    Functions.currentItem.seasons.add(season);
                }

                // Update savedMovie so onResume() can restore the selection after pause
                savedMovie = Functions.currentItem.clone();

                // Season list: a pick fills the episode list beside it (ActionClickListener 0)
                ContentAdapter seasonAdapter = new ContentAdapter(1);
                // The adapter receives the seasons list itself, so later changes to
                // currentItem.seasons are visible through it.
                seasonAdapter.items = Functions.currentItem.seasons;
                seasonAdapter.context = new ActivityRef(this, findViewById(R.id.episode_list), 0, false);
                ((RecyclerView) findViewById(R.id.season_list)).setAdapter(seasonAdapter);
                // The season and episode panel is shown only on the series path; for movies it
                // stays as the layout defines it.
                findViewById(R.id.episodes_layout).setVisibility(View.VISIBLE);
            }

            // ── Playback position / season / episode selection ────────────────
            Functions.currentItem.favorite = detailJson.optBoolean("favorite", false);

            // Movies reset position and duration and series reset the selected episode, so values
            // from an earlier title do not survive a missing field.
            if (Functions.currentItem.movie) {
                // Movies: reset the stored position before reading it again
                Functions.currentItem.position = 0L; // start position
                Functions.currentItem.duration = 0L; // duration
            } else {
                // Series: clear any previously selected episode
                Functions.currentItem.season = null; // season number
                Functions.currentItem.episode = null; // episode number
            }

            // Try to restore the last watched position from the response
            try {
                // A missing position or duration throws and skips the rest of this block, leaving
                // the reset values in place.
                Functions.currentItem.position = detailJson.getLong("position");
                Functions.currentItem.duration = detailJson.getLong("duration");

                // For series, read the last watched season/episode
                if (!Functions.currentItem.movie) {
                    String seasonStr = detailJson.getString("season");
                    if (!seasonStr.isEmpty()) {
                        // The season is read only when its string is non-empty; optInt turns "3"
                        // into 3, and an empty string leaves season and episode null.
                        Functions.currentItem.season = detailJson.optInt("season");
                        Functions.currentItem.episode = detailJson.optInt("episode");
                    }
                }
            } catch (Exception ignored) {
            }

            // Favourite button icon
            binding.favoriteIcon.setImageResource(
                    Functions.currentItem.favorite ? R.drawable.fav_hover : R.drawable.fav_act);

            // Play button label
            if (Functions.currentItem.movie) {
                // A stored position of 0 means nothing has been watched, so the label is "Play";
                // any other value gives "Continue".
                binding.playButton.setText(Functions.currentItem.position == 0L ? "Play" : "Continue");
            } else {
                // Series: show selected episode or generic "Select"
                if (Functions.currentItem.season != null) {
                    // For example season 1 and episode 4 give "S1E4 Continue".
                    binding.playButton.setText(
                            "S" + Functions.currentItem.season + "E" + Functions.currentItem.episode + " Continue");
                } else {
                    binding.playButton.setText("Select");
                    Functions.currentItem.season = null;
                    Functions.currentItem.episode = null;
                }

                // Build the map of episodes with existing resume positions
                Functions.currentItem.streamsById = new HashMap<>();
                // An empty resume list is sent as "[]", an array on which getJSONObject would
                // throw; each entry becomes an item keyed by its key parsed to an integer.
                if (detailJson.has("list_resume")) {
                    String resume = detailJson.getString("list_resume");
                    if (!resume.equals("[]")) {
                        JSONObject resumeData = detailJson.getJSONObject("list_resume");
                        Iterator<String> it = resumeData.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            JSONObject r = resumeData.getJSONObject(key);
                            StreamItem e = new StreamItem();
                            e.position = r.getLong("position");
                            e.duration = r.getLong("duration");
                            // A non-numeric key throws here and aborts the rest of
                            // populateDetails, including the slideshow and TMDB steps.
                            Functions.currentItem.streamsById.put(Integer.parseInt(key), e);
                        }
                    }
                }
            }

            // ── Start backdrop slideshow ─────────────────────────────────────

            if (backdrops.length() != 0) {
                // The slideshow restarts from the first image each time details are applied.
                backdropIndex = 0;
                // When the activity is stopped the flag stays false, and onStart starts the
                // slideshow once it becomes visible.
                slideshowRunning = isStarted;
                // Only load immediately if the activity is currently visible
                if (slideshowRunning) loadCurrentBackdrop();
            } else {
                // No backdrops: hide the loading overlay directly
                hideLoadingOverlay();
            }

            // ── TMDB metadata ─────────────────────────────────────────────────

            Functions.similarItems = new ArrayList<>();
            // The ID route asks for credits and external IDs in the same TMDB response; otherwise
            // the title on screen is used as the search text.
            if (Functions.currentItem.tmdbId != null && !Functions.currentItem.tmdbId.isEmpty()) {
                // We have a TMDB ID: load the full movie/tv detail including credits
                fetchUrl("https://api.themoviedb.org/3/"
                        + (Functions.currentItem.movie ? "movie" : "tv") + "/"
                        + Functions.currentItem.tmdbId
                        + "?api_key=" + Functions.tmdbApiKey
                        + "&append_to_response=credits,external_ids");
            } else {
                // No TMDB ID: fall back to a title-based search
                searchTmdb(binding.titleText.getText().toString());
            }

        } catch (Exception e) {
            // Any failure in detail parsing: just hide the loading screen
            hideLoadingOverlay();
        }
    }

    /** Loads the backdrop image at the current slideshow index. */
    public final void loadCurrentBackdrop() {
        // Stops at once when the slideshow was switched off or the activity is closing, so late
        // triggers do nothing.
        if (!slideshowRunning || isClosing()) return;
        if (backdrops == null || backdrops.length() == 0) return;

        String url;
        try {
            // The index wraps around the list: index 4 with 3 backdrops loads entry 1.
            url = backdrops.getString(backdropIndex % backdrops.length());
        } catch (Exception e) {
            hideLoadingOverlay();
            return;
        }

        // Backdrops are requested at the full display size in pixels.
        int sw = getResources().getDisplayMetrics().widthPixels;
        int sh = getResources().getDisplayMetrics().heightPixels;

        // PREFER_RGB_565 decoding with low priority keeps the full-screen backdrops from competing
        // with the high-priority cover load.
        e1.a_2 options = Glide.b(this).c(this).l();
        N0.a_2 format = N0.a_2.PREFER_RGB_565;
        RequestBuilder request = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) options
                .n(r_2.f, format)
                .n(a1.g.a, format))
                .j(sw, sh))
                .d(k_2.b))
                .k(Priority.LOW))
                .A(url);
        // The target is given the screen size so the loaded image matches the display.
        request.z(new PosterTarget(this, sw, sh), request);
    }

    /** Schedules the next backdrop image after the given delay. */
    public static void scheduleBackdropSlide(Activity_Detail detail, long delayMs) {
        // Clearing the handler first means at most one slide is pending at any time, even if this
        // is called repeatedly.
        detail.slideshowHandler.removeCallbacksAndMessages(null);
        if (!detail.slideshowRunning || detail.backdrops == null || detail.backdrops.length() == 0) return;
        // When there is only one backdrop and it is already loaded, no need to cycle
        if (detail.backdrops.length() == 1 && detail.backdropTarget != null) return;
        // The next slide runs from a DetailTextRunnable in mode 0 after the given delay.
        detail.slideshowHandler.postDelayed(new DetailTextRunnable(detail, 0), delayMs);
    }

    /**
     * Executes {@code task} once the content fragment is added and has a view.
     *
     * @param task     The code to run.
     * @param attempt  How many times this has already been attempted (max 30).
     */
    public final void runWhenAttached(Runnable task, int attempt) {
        if (isClosing()) return;
        // The work runs only when the fragment exists and both checks on it pass; its exceptions
        // are swallowed so a failing task cannot crash the screen.
        if (!isClosing()) {
            Fragment fragment = contentFragment;
            if (fragment != null
                    && fragment.o()
                    && contentFragment.P_3 != null) {
                try {
                    task.run();
                } catch (Exception ignored) {
                }
                return;
            }
        }
        // Fragment not ready yet: retry after 100ms
        if (attempt < 30) {
            mainHandler.postDelayed(
                    new DispatchRunnable(this, task, attempt, 1),
                    100L);
        }
        // After 30 attempts: give up silently
    }

    /** Schedules a delayed retry, using exponential back-off capped at 10 seconds. */
    public final void scheduleRetry() {
        if (isClosing()) return;
        long delay = retryDelay;
        // The current delay is used now and the next one doubled: 500, 1000, 2000, 4000, 8000,
        // then 10000 from then on.
        this.retryDelay = Math.min(2L * delay, 10000L);
        mainHandler.postDelayed(new DetailTextRunnable(this, 1), delay);
    }

    /** Hides the loading overlay with a 1-second fade-out. */
    public final void hideLoadingOverlay() {
        // Returning when the overlay is already gone keeps repeated calls from restarting the
        // fade.
        if (isClosing() || binding.loadingOverlay.getVisibility() == View.GONE) return;
        // Setting full opacity before restarting makes every fade run the whole second from fully
        // visible.
        binding.loadingOverlay.setAlpha(1.0f);
        binding.loadingOverlay.animate().cancel();
        binding.loadingOverlay.animate()
                .setDuration(1000L)
                .alpha(0.0f)
                .setListener(new OverlayFadeOutListener(this, 3));
    }

    /** Fetches VOD (movie or series) detail from the thekee API. */
    public final void loadVodDetail() {
        if (isClosing()) return;
        B1.b_2 builder = new B1.b_2(1);
        builder.e();
        ((t_2) builder.m).a("accept", "application/json");
        ((t_2) builder.m).a("User-Agent",
                "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 "
                        + "(KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((t_2) builder.m).a("Referer", "https://www.google.com/");
        // The movie flag is sent as true or false, and the username and password are URI-encoded
        // so special characters survive in the query.
        builder.i(Functions.serverUrl + "thekee_api"
                + "?action=user_get_vod_detail"
                + "&movie=" + Functions.currentItem.movie
                + "&id_stream=" + Functions.currentItem.seriesId
                + "&user_id=" + Functions.userId
                + "&username=" + android.net.Uri.encode(Functions.username)
                + "&password=" + android.net.Uri.encode(Functions.password));
        C_2 request = builder.b();
        F5.i_2 call = new F5.i_2(getDefaultClient(), request);
        trackCall(call);
        // Mode 1 routes the response to the handler for the VOD detail.
        call.e(new DetailsCallback(this, 1));
    }

    /** Requests the similar titles for the given list from the thekee API. */
    public static void loadSimilar(Activity_Detail detail, ArrayList list) {
        // Locking on the activity makes the check and set of isFetching one step, so two threads
        // cannot both start a request.
        synchronized (detail) {
            if (detail.isFetching || detail.isClosing()) return;
            detail.isFetching = true;
        }
        try {
            String action = Functions.currentItem.movie
                    ? "similar_movie"
                    : "similar_series";

            B1.b_2 builder = new B1.b_2(1);
            builder.e();
            ((t_2) builder.m).a("User-Agent",
                    "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 "
                            + "(KHTML, like Gecko) Chrome/120.0 Safari/537.36");
            ((t_2) builder.m).a("Referer", "https://www.google.com/");
            ((t_2) builder.m).a("accept", "application/json");
            builder.i(Functions.serverUrl + "thekee_api"
                    + "?username=" + android.net.Uri.encode(Functions.username)
                    + "&password=" + android.net.Uri.encode(Functions.password)
                    + "&action=" + action
                    + "&id=" + Functions.currentItem.seriesId
                    + "&list=" + URLEncoder.encode(TextUtils.join(",", list), "UTF-8"));
            C_2 request = builder.b();
            F5.i_2 call = new F5.i_2(getDefaultClient(), request);
            detail.trackCall(call);
            // Mode 3 routes the response to the similar-titles handler; any failure while building
            // the request is swallowed.
            call.e(new DetailsCallback(detail, 3));
        } catch (Exception ignored) {
        }
    }

    // =========================================================================
    // HTTP client singletons
    // =========================================================================

    /** Client preferring HTTP/2; used for the IMDb HEAD request. */
    public static A_2 getHttp2Client() {
        // Double-checked locking: the volatile field allows the unlocked fast path, and the second
        // check inside the lock keeps two threads from each building a client.
        if (http2Client == null) {
            synchronized (Activity_Detail.class) {
                if (http2Client == null) {
                    z_2 builder = new z_2();
                    // HTTP/2 is listed first, with HTTP/1.1 as the fallback.
                    builder.b(Arrays.asList(B5.B_2.HTTP_2, B5.B_2.HTTP_1_1));
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.a(10L, unit);
                    builder.c(15L, unit);
                    builder.h = true;
                    builder.i = true;
                    builder.f = true;
                    http2Client = new A_2(builder);
                }
            }
        }
        return http2Client;
    }

    /** HTTP/1.1-only client shared by the detail requests. */
    public static A_2 getDefaultClient() {
        // Same double-checked pattern as getHttp2Client, with its own field, so the two clients
        // are built independently.
        if (defaultClient == null) {
            synchronized (Activity_Detail.class) {
                if (defaultClient == null) {
                    z_2 builder = new z_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.a(15L, unit);
                    builder.c(30L, unit);
                    builder.d(unit);
                    // Only HTTP/1.1 is offered, unlike the other client.
                    builder.b(Collections.singletonList(B5.B_2.HTTP_1_1));
                    builder.i = true;
                    builder.h = true;
                    builder.f = true;
                    defaultClient = new A_2(builder);
                }
            }
        }
        return defaultClient;
    }
}
