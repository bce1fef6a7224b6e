/*
 * Plays one movie or series episode full-screen on ExoPlayer, with its own controls, subtitle
 * rendering and settings dialogs. onCreate binds the views and listeners, then showContinueDialog
 * either calls startPlayback at once or offers to resume first. startPlayback builds a player
 * whose buffers are sized by a cached device memory tier and whose track selector prefers Arabic
 * text; prepareTrackLists then fills the audio and subtitle menus and starts the position updater.
 * State is shared between instance fields and the static Functions model, whose currentItem holds
 * the season, episode, stream id and resume position; releasePlayer saves that position, so
 * changeEpisode calls it before rewriting the model. Timed work runs on main-looper handlers, all
 * cleared in onDestroy before the player is released.
 */
package com.selveria;

import app.ui.ActionRunnable;
import app.ui.DispatchRunnable;

import media.StreamItems;

import collect.CollectPreconditions;
import collect.ImmutableList;
import collect.RegularImmutableList;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import app.display.DensityContext;

import app.player.TypefaceArrayAdapter;
import app.player.KeyNavigationListener;
import app.player.UiHandler;
import app.player.DialogDismissListener;
import app.player.SeekBarKeyListener;
import app.player.FocusOnLayoutListener;
import app.player.ResumeFavouriteTask;
import app.player.StreamItem;
import app.player.PlayerControlListener;
import app.player.PlayerUpdateTask;
import app.player.SubtitleStepper;
import app.player.ActionClickListener2;
import app.player.SubtitleResetListener;
import app.player.ActionClickListener3;
import app.player.PlayerLongClickListener;
import app.player.PlayerTouchListener;
import app.player.PlayerFocusListener;
import app.player.SubtitleUpdater;
import app.player.NoopClickListener;
import app.player.ProgressSeekListener;
import app.player.SpinnerSelectionListener;
import app.player.MultiModeTask;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.dispatch.Dispatcher;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import dialog.AppDialog;
import dialog.DialogBuilder;

import compat.ResourceCompat;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import enums.EnumOrdinals;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import subtitle.SubtitleCue;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Format;

import y2.Assertions;
import y2.r_2;

/**
 * Activity for the player screen; most fields are public so that PlayerUpdateTask,
 * PlayerControlListener and the other helpers, which get this activity as a constructor argument,
 * can read and change them directly.
 */
public class Player extends Activity {

    /**
     * Device tier cached for the whole process: 0 means not yet computed, otherwise 1 to 3 as set
     * by the tier logic in startPlayback, so the probe runs once even across new activity
     * instances.
     */
    public static volatile int memoryTier;

    public RelativeLayout overlayLayout;
    public SimpleExoPlayer player;
    /**
     * Wall-clock time at which onStop paused playback; 0 means there is nothing to restore, and
     * onResume resets it to 0 after using it.
     */
    public long pauseTimeMillis = 0L;
    /**
     * Play-when-ready state saved in onStop and given back to the player in onResume.
     */
    public boolean wasPlaying = true;
    public TextView subtitleView;
    /**
     * Private copy of Functions.currentItem made in onCreate; only its position is used to resume,
     * and startPlayback zeroes it after the first seek.
     */
    public StreamItem currentItem = new StreamItem();
    public StreamItem pendingItem;
    public PlayerView playerView;
    public ImageView closeImage;
    public ConstraintLayout controlsLayout;
    public FrameLayout adContainer;
    public TextView statusText;
    public TextView durationText;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public TextView titleView, seasonLabel;
    public Button audioButton, captionsButton, forwardButton, rewindButton, previousButton, nextButton, backButton, settingsButton;
    public AppDialog settingsDialog, continueDialog;
    public String playbackUrl;
    public int seasonIndex;
    public int episodeIndex;
    public ToggleButton playPauseToggle;

    /**
     * Audio menu entries built by prepareTrackLists: index 0 is the shared Disable entry, later
     * entries carry the track group index of a real audio track.
     */
    public final ArrayList audioTracks = new ArrayList<>();
    /**
     * Running count used to label audio tracks with no language as "Track n"; prepareTrackLists
     * starts it at 1.
     */
    public int audioTrackCount = 0;
    /**
     * Subtitle menu entries: 0 is Find Subtitle, 1 is Disable, 2 onward are SubRip tracks;
     * selectTrack treats any index of 1 or less as turning text off.
     */
    public final ArrayList subtitleTracks = new ArrayList<>();
    public int subtitleTrackCount = 0;

    /**
     * Progress, in milliseconds, that startProgressUpdates moves the seek bar and time label to
     * before its delayed task runs.
     */
    public int seekPosition;
    /**
     * Set by prepareTrackLists when the duration is one hour or more; updateTimeLabel then prints
     * hours too so both labels have the same shape.
     */
    public boolean showHours;
    public boolean seekInProgress = false;
    /**
     * Set by startPlayback and cleared by prepareTrackLists, so the track menus are rebuilt once
     * per new stream and not on every later call.
     */
    public boolean tracksPending;
    public boolean playReady = true;
    /**
     * progressHandler and positionHandler are replaced with a fresh Handler each time their task
     * is rescheduled; the old runnable is removed first so only one of each is pending.
     */
    public Handler progressHandler, pendingHandler, positionHandler;
    public Runnable progressRunnable, pendingRunnable;
    public PlayerUpdateTask positionRunnable;

    public Integer networkSpeedTier = 0; // network speed tier used to size the buffer timeout
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean controlsShown = false;
    public boolean subtitlesEnabled = false; // whether subtitle translation is enabled
    /**
     * Volatile because it can be read off the main thread; resetSubtitle, resetControlsTimer and
     * onDestroy set it to true.
     */
    public volatile boolean controlsLocked = true;
    public Handler controlsHandler;
    public Boolean translateFlag = Boolean.TRUE;
    /**
     * When set, releasePlayer stores a zero position and duration for the item instead of the
     * current ones.
     */
    public boolean resumeAvailable = false;
    public long lastBackPressTime;
    public PlayerUpdateTask hideControlsRunnable, initialRunnable;
    public boolean needsRelease = false; // whether the current player must be released before the next playback
    public boolean deferredPending = false;
    /**
     * Compared case-insensitively in changeResizeMode; "fit", "fill" and "zoom" are the values it
     * handles, and onCreate switches to "fit" on TV.
     */
    public String resizeMode = "fill";
    public Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * subtitleBaseSize is the default size, replaced in onCreate by a dimension resource;
     * subtitleTextSize is the saved user size, falling back to that default.
     */
    public int subtitleTextSize, subtitleBaseSize = 35;
    public LinearLayout.LayoutParams subtitleLayoutParams;
    public DisplayMetrics displayMetrics;
    /**
     * Bottom margin in pixels for the subtitle line, read from the "sub_position" preference and
     * written into subtitleLayoutParams.
     */
    public int subtitlePosition;
    public final Handler bufferHandler = new Handler(Looper.getMainLooper());
    public int pendingUiUpdates = 0;
    public final Handler translationHandler = new Handler(Looper.getMainLooper());
    /**
     * Single-thread executors, so their tasks run one at a time in submission order; onDestroy
     * calls shutdownNow on both.
     */
    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService translateExecutor = Executors.newSingleThreadExecutor();
    /**
     * Reset to 0 by releasePlayer so each new playback starts its retry count afresh.
     */
    public int retryCount = 0;
    public int pendingSeekCount = 0;
    public long lastSeekAt; // time of the last seek (PlayerUpdateTask 4 clears it)
    /**
     * Positions of "Arabic" and "English" in Functions.translateLanguages, used as the default
     * spinner choices in the translator dialog; 0 if a name is absent.
     */
    public int arabicIndex, englishIndex;
    public volatile String englishCode;
    public Collection cachedItems;
    /**
     * Receives message 0 from onWindowFocusChanged 300 ms after the window gains focus.
     */
    public final UiHandler focusHandler = new UiHandler(this, Looper.getMainLooper(), 1);
    public DefaultTrackSelector trackSelector;
    public final PlayerUpdateTask resumeRunnable = new PlayerUpdateTask(this, 2);

    /**
     * subtitleRunnable is posted on this handler; resetSubtitle removes it so a pending cue update
     * cannot show text after a reset.
     */
    public final Handler subtitleHandler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable subtitleRunnable = new DispatchRunnable(this, 10);

    /**
     * Exits only on a second back press within 2 seconds of the first; the first press, or one
     * after the window has passed, shows a toast and restarts the window.
     */
    public final void handleBackPress() {
        // Example: a press at t=0 toasts, one at t=1.5 s finishes; one at t=2.5 s would toast
        // again. lastBackPressTime starts at 0, so the first press ever always toasts.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();

            Toast.makeText(Player.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        } else {

            finish();
        }
    }

    /**
     * Guard used before starting playback or building dialogs, so no work is done for an activity
     * that is closing or already gone.
     */
    public final boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Cancels the pending subtitle update, then empties and hides the subtitle view and drops
     * cachedItems so stale cue data is not reused after a track change or release.
     */
    public final void resetSubtitle() {
        subtitleHandler.removeCallbacks(subtitleRunnable);
        subtitleView.setText("");                 // clear text
        // GONE frees the space in the layout; showSubtitleCue uses INVISIBLE instead for a null
        // cue.
        subtitleView.setVisibility(View.GONE);
        controlsLocked = true;
        cachedItems = null;
    }


    /**
     * Sends a synthetic key-up for BACK, so a tap goes through dispatchKeyEvent to onKeyUp and
     * behaves the same as the hardware back key.
     */
    public void back(View view) {
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }


    //======Utility
    public final void updateTimeWidth() {
        // Both labels may be null if view binding in onCreate failed partway.
        if (currentTimeText == null || durationText == null) return;

        String text = durationText.getText().toString();
        // An empty duration gives nothing to measure, so the widths are left unchanged.
        if (text.isEmpty()) return;

        // Builds a template the same shape as the duration, e.g. "01:23:45" becomes "88:88:88", so
        // the measured width covers any time of that shape.
        StringBuilder sb = new StringBuilder(text.length());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(Character.isDigit(c) ? '8' : c); // replace digit with '8'
        }

        float textWidth = currentTimeText.getPaint().measureText(sb.toString());

        // Rounds the measured width up and adds both paddings plus 2 px of slack, e.g. 101.3 px of
        // text with 4 px padding each side gives 102 + 8 + 2 = 112.
        int widthPx = (int) Math.ceil(textWidth) + currentTimeText.getPaddingLeft() + currentTimeText.getPaddingRight() + 2;

        // Both labels get the same minimum width so neither changes size as the digits change
        // during playback.
        currentTimeText.setMinWidth(widthPx);
        durationText.setMinWidth(widthPx);
    }

    /**
     * Strips styling tags from a cue and shows it as HTML in subtitleView; a null cue hides the
     * text but keeps its layout space.
     */
    public final void showSubtitleCue(SubtitleCue cue) {
        if (cue == null) {
            subtitleView.setVisibility(View.INVISIBLE);
            return;
        }

        // Remove ASS/SSA tags
        String raw = cue.text;

        // Non-greedy patterns remove each brace block and each angle-bracket tag on its own, e.g.
        // "{\an8}<i>Hi</i>" becomes "Hi"; trim then drops leading and trailing blanks.
        String cleaned = raw
                .replaceAll("\\{.*?\\}|<.*?>", "") // strip ASS/SSA and basic HTML tags
                .trim();

        // Convert to HTML (newlines become <br>) with direction marks for Arabic lines
        String htmlSafeText = toHtmlBreaks(cleaned);

        // The text from toHtmlBreaks is parsed as HTML so the "<br>" separators become line
        // breaks.
        subtitleView.setText(Html.fromHtml(htmlSafeText));
        subtitleView.setVisibility(View.VISIBLE);
    }

    //======System
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only on tablets, recomputes whether the screen is large (smallest width at least 600 dp)
        // and asks the controls to lay out again only when that answer changes.
        super.onConfigurationChanged(newConfig);

        if (Functions.isTablet()) {
            // Example: a rotation that keeps smallestScreenWidthDp at 720 leaves largeScreen true
            // and skips the relayout.
            boolean newIsLargeScreen = newConfig.smallestScreenWidthDp >= 600;

            if (newIsLargeScreen != Functions.largeScreen.booleanValue()) {
                Functions.largeScreen = newIsLargeScreen;
                controlsLayout.requestLayout();
                controlsLayout.invalidate();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Density is applied before any view work so the layout inflated below uses it.
        if (Functions.isTablet())
            Functions.applyDensity(Functions.screenDensity, this);

        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Permits disk and network calls on the main thread without StrictMode penalties for this
        // thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Uses reflection to set ViewConfiguration's hidden permanent-menu-key field to false; any
        // failure, such as a missing field, is ignored and startup goes on.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field f = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            f.setAccessible(true);
            f.setBoolean(config, Boolean.FALSE);
        } catch (Exception ignored) {

        }
        super.onCreate(savedInstanceState);

        // Phones and tablets are held in landscape using the sensor; TV and API 26 devices keep
        // the orientation they have.
        if (!Functions.isTv && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        setContentView(R.layout.player_new);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // TV uses fit so the whole frame is shown; other devices start in fill.
        if (Functions.isTv)
            resizeMode = "fit";

        // Saved subtitle colour and font, each falling back to the first entry of its list when no
        // preference exists.
        Functions.subtitleColor = Functions.preferences.getString("subtitleColor", Functions.subtitleColors.get(0));
        Functions.subtitleFont = Functions.preferences.getString("subtitleFont", Functions.subtitleFonts.get(0));

        subtitlePosition = Functions.preferences.getInt("sub_position", 0);
        playerView = findViewById(R.id.playerView);
        // findIndexOf returns 0 when a name is missing, so both indices are always valid positions
        // in the array.
        arabicIndex = findIndexOf(Functions.translateLanguages, "Arabic");
        englishIndex = findIndexOf(Functions.translateLanguages, "English");
        // englishCode is the language code at the English position, used as the translation
        // target.
        englishCode = Functions.translateCodes[englishIndex];

        // Works on a copy so later changes to Functions.currentItem do not move the resume point
        // of this screen.
        currentItem = StreamItems.copyOf(Functions.currentItem);
        controlsLayout = findViewById(R.id.controlsLayout);


        // On TV only a 720-pixel-high screen replaces the default of 35 with a resource size;
        // other devices use the small size resource.
        if (Functions.isTv) {
            if (Functions.screenHeight == 720)
                subtitleBaseSize = Math.round(getResources().getDimension(R.dimen.medium_size));
        } else {
            subtitleBaseSize = Math.round(getResources().getDimension(R.dimen.small_size_d));
        }

        // The preference is read after the base size is set, so the default depends on the device
        // type above.
        subtitleTextSize = Functions.preferences.getInt("sub_textsize", subtitleBaseSize);

        subtitleView = findViewById(R.id.subtitles);
        subtitleView.setText("");
        subtitleLayoutParams = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();

        subtitleView.setTextColor(Color.parseColor(Functions.subtitleColor)); //TextView Text Color
        // Loads fonts/<name>.ttf from the app assets, so every value in Functions.subtitleFonts
        // needs a matching asset file.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + Functions.subtitleFont + ".ttf");
        subtitleView.setTypeface(typeface);

        subtitleView.setShadowLayer(3, 3, 3, Color.BLACK);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Size is in scaled pixels, so it follows the user font scale as well as density.
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleTextSize);

        overlayLayout = findViewById(R.id.overlayLayout);
        overlayLayout.setOnClickListener(new PlayerControlListener(this, 0));
        // Writes the saved offset into the subtitle's LinearLayout params, lifting the line that
        // many pixels above the bottom.
        subtitleLayoutParams.bottomMargin = subtitlePosition;

        controlsShown = Boolean.FALSE;

        // Any exception while binding the views below is swallowed, which leaves later fields
        // null; releasePlayer and updateTimeWidth check for that.
        try {
            closeImage = findViewById(R.id.closeImage);
            closeImage.setOnClickListener(new PlayerControlListener(this, 2));

            if (Functions.isTv) {
                closeImage.setVisibility(View.GONE);

            }

            adContainer = findViewById(R.id.adContainer);
            statusText = findViewById(R.id.canLabel);
            seasonLabel = findViewById(R.id.epVLabel);


            seekBar = findViewById(R.id.seekBar);
            currentTimeText = findViewById(R.id.currentTimeText);
            durationText = findViewById(R.id.durationText);

            rewindButton = findViewById(R.id.audioTrackButton);
            playPauseToggle = findViewById(R.id.subtitleToggle);
            playPauseToggle.setChecked(Boolean.FALSE);
            forwardButton = findViewById(R.id.subtitleButton);
            captionsButton = findViewById(R.id.captionsButton);

            audioButton = findViewById(R.id.optionsButton);
            titleView = findViewById(R.id.titleLabel);

            previousButton = findViewById(R.id.previousButton);
            nextButton = findViewById(R.id.nextButton);

            settingsButton = findViewById(R.id.settingsButton);

            if (Functions.isTv)
                settingsButton.setVisibility(View.VISIBLE);

            // Each PlayerControlListener gets its own integer code, which selects the action it
            // performs for this activity.
            settingsButton.setOnClickListener(new PlayerControlListener(this, 3));

            LinearLayout clickableArea = findViewById(R.id.clickView);
            View centerButton = findViewById(R.id.showBottomButton);
            centerButton.setOnClickListener(new PlayerControlListener(this, 4));
            // Movies have no neighbouring episodes, so the previous and next buttons are hidden.
            if (Functions.currentItem.movie) {
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            }

            previousButton.setOnClickListener(new PlayerControlListener(this, 5));
            nextButton.setOnClickListener(new PlayerControlListener(this, 6));

            Button menuButton = findViewById(R.id.menuButton);
            menuButton.setOnClickListener(new PlayerControlListener(this, 7));

            Button subTranslatorButton = findViewById(R.id.translatorArea);
            subTranslatorButton.setOnClickListener(new PlayerControlListener(this, 8));

            backButton = findViewById(R.id.extraButton);
            backButton.setOnClickListener(new PlayerControlListener(this, 9));

            // On TV the seek bar also gets a click action, and the extra back button is hidden
            // because the remote has its own back key.
            if (Functions.isTv) {
                seekBar.setOnClickListener(new PlayerControlListener(this, 10));
                backButton.setVisibility(View.GONE);
            } else {
                backButton.setVisibility(View.VISIBLE);
            }

            // Created here rather than at field declaration, so scheduleControlsHide checks it for
            // null in case this block did not reach this line.
            controlsHandler = new Handler(Looper.getMainLooper());
            hideControlsRunnable = new PlayerUpdateTask(this, 1);

            captionsButton.setOnClickListener(new PlayerControlListener(this, 13));

            playPauseToggle.setOnClickListener(new PlayerControlListener(this, 14));
            rewindButton.setOnClickListener(new PlayerControlListener(this, 15));

            forwardButton.setOnClickListener(new PlayerControlListener(this, 16));
            audioButton.setOnClickListener(new PlayerControlListener(this, 17));

            // Seek bar key handling and drag handling are separate listeners; the drag listener
            // drives seekPosition and progress updates.
            seekBar.setOnKeyListener(new SeekBarKeyListener(2, this));
            seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

            // Setting a click listener makes the controls panel clickable, so taps on its
            // background are taken by it rather than passing to the views beneath.
            controlsLayout.setOnClickListener(new NoopClickListener());
            adContainer.setOnClickListener(new PlayerControlListener(this, 18));
            clickableArea.setOnClickListener(new PlayerControlListener(this, 1));

            // If the layout starts with the controls hidden they are shown once and the auto-hide
            // timer started.
            if (controlsLayout.getVisibility() == View.GONE) {
                controlsLayout.setVisibility(View.VISIBLE);
                scheduleControlsHide();
            }


            // Movies show "00:00:00" placeholders and no season line; series show "00:00" and a
            // "Season s | Episode e" line. updateTimeLabel waits until these placeholders are
            // replaced.
            if (Functions.currentItem.movie) {
                currentTimeText.setText("00:00:00");
                durationText.setText("00:00:00");
                titleView.setText(Functions.currentItem.title);
                seasonLabel.setVisibility(View.GONE);
                if (Functions.isTv)
                    adContainer.setVisibility(View.GONE);
            } else {
                seasonLabel.setText("Season " + Functions.currentItem.season + " | Episode " + Functions.currentItem.episode);
                seasonLabel.setVisibility(View.VISIBLE);

                currentTimeText.setText("00:00");
                durationText.setText("00:00");
                titleView.setText(Functions.currentItem.title);
                adContainer.setVisibility(View.VISIBLE);
            }

            // No item is waiting to play when the screen opens.
            pendingItem = null;

            // Subtitles are cleared before showContinueDialog, which may start playback at once.
            resetSubtitle();
            showContinueDialog();

        } catch (Exception e) {

        }

        // Task 0 is created here; prepareTrackLists removes it from bufferHandler once the tracks
        // are ready.
        initialRunnable = new PlayerUpdateTask(this, 0);

    }

    /**
     * Linear search by equals; the first match wins when a name appears twice. array and its
     * entries must not be null.
     */
    private int findIndexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return 0; // fallback to the first entry
    }

    /**
     * Removing before posting makes each call restart the 5-second countdown rather than queue a
     * second hide.
     */
    public final void scheduleControlsHide() {
        if (controlsHandler == null) return;
        controlsHandler.removeCallbacks(hideControlsRunnable);
        controlsHandler.postDelayed(hideControlsRunnable, 5000);
    }

    /**
     * Flips the controls panel; showing it also restarts the auto-hide timer and moves focus,
     * while hiding leaves any queued hide task in place.
     */
    public final void toggleControls() {

        if (controlsLayout.getVisibility() == View.GONE) {
            controlsLayout.setVisibility(View.VISIBLE);
            scheduleControlsHide();
            // Focus goes to the play/pause toggle so a remote or D-pad can act at once.
            playPauseToggle.requestFocus();
        } else {
            controlsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Moves one episode forward or back, crossing season boundaries, then saves the old episode,
     * updates the shared model and starts the new one after a second.
     */
    public final void changeEpisode(Boolean next) {
        // Get current season & episode indices
        seasonIndex = Functions.findSeasonIndex(Functions.currentItem.season);

        episodeIndex = Functions.findEpisodeIndex(Functions.currentItem.episode, seasonIndex);

        // Increment or decrement episode index
        if (next) {
            episodeIndex++;
            // Example with seasons of 10 and 8 episodes: season 0 episode 9 going forward gives
            // episode 10, which is past the end, so season 1 episode 0; going back from there
            // gives season 0 episode 9.
            if (episodeIndex >= ((StreamItem) Functions.currentItem.seasons.get(seasonIndex)).episodes.size()) {
                seasonIndex++;
                // At either end of the series the method returns before releasePlayer, so playback
                // continues, though seasonIndex and episodeIndex keep the stepped values.
                if (seasonIndex >= Functions.currentItem.seasons.size()) return; // End of series
                episodeIndex = 0;
            }
        } else {
            episodeIndex--;
            if (episodeIndex < 0) {
                seasonIndex--;
                if (seasonIndex < 0) return; // Beginning of series
                episodeIndex = ((StreamItem) Functions.currentItem.seasons.get(seasonIndex)).episodes.size() - 1;
            }
        }

        // Release the current playback
        releasePlayer();

        // Update static model with new season and episode
        Functions.currentItem.season = ((StreamItem) Functions.currentItem.seasons.get(seasonIndex)).number;
        Functions.currentItem.episode = ((StreamItem) ((StreamItem) Functions.currentItem.seasons.get(seasonIndex)).episodes.get(episodeIndex)).episode;
        // For an episode the stream id comes from the episode's seriesId field; startPlayback uses
        // streamId for series URLs.
        Functions.currentItem.streamId = ((StreamItem) ((StreamItem) Functions.currentItem.seasons.get(seasonIndex)).episodes.get(episodeIndex)).seriesId;
        Functions.currentItem.position = 0L; // releasePlayer left the last episode's position here

        // Update UI
        seasonLabel.setText("Season " + Functions.currentItem.season + " | Episode " + Functions.currentItem.episode);

        // Start playback after short delay
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);

        // Progress task 6 shares progressHandler and progressRunnable with scheduleProgressUpdate
        // and startProgressUpdates, so any of them cancels the others' pending task.
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new PlayerUpdateTask(this, 6);
        progressHandler.postDelayed(progressRunnable, 1000);
    }

    /**
     * Runs r once if a deferred action was pending, clearing the flag first so a second call does
     * nothing.
     */
    public final void runPendingAction(Runnable r) {
        if (!deferredPending) return;
        deferredPending = false;
        // Removes every callback and message on mainHandler, not only the ones tied to r.
        mainHandler.removeCallbacksAndMessages(null); // clear any queued timers
        r.run();
    }

    /**
     * Controls are locked now; task 10 is posted on delayHandler to run one second later.
     */
    public final void resetControlsTimer() {
        controlsLocked = true; // lock controls
        delayHandler.postDelayed(new PlayerUpdateTask(this, 10), 1000);
    }

    /**
     * Cancels any pending progress task and schedules task 4 after 500 ms.
     */
    public final void scheduleProgressUpdate() {
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new PlayerUpdateTask(this, 4);
        progressHandler.postDelayed(progressRunnable, 500);
    }

    /**
     * Returns a buffer timeout in milliseconds: a fixed value by network tier when the length is
     * unknown, otherwise a fraction of the content length that is never below 10 s.
     */
    public final int computeBufferTimeout() {
        long contentLength = (player != null) ? player.getDuration() : 0;

        double bufferRatio;
        int networkSpeed = networkSpeedTier;

        // Adjust buffer ratio based on the network speed tier
        if (networkSpeed > 80) {
            bufferRatio = 0.01;
        } else if (networkSpeed > 40) {
            bufferRatio = 0.006;
        } else {
            bufferRatio = 0.003;
        }

        int boundTimeOutMs;
        // ExoPlayer reports an unknown duration as a negative value, which lands here along with a
        // missing player: 20 s above tier 80, 15 s above tier 40, else 10 s.
        if (contentLength <= 0) {
            boundTimeOutMs = (networkSpeed > 80) ? 20000 :
                    (networkSpeed > 40) ? 15000 :
                            10000;
        } else {
            // Example: a one-hour stream (3,600,000 ms) at tier 50 uses 0.006, giving 21,600 ms; a
            // ten-minute stream at tier 90 gives 6,000 ms and is raised to 10,000.
            int calcTimeoutMs = (int) (contentLength * bufferRatio);

            boundTimeOutMs = Math.max(calcTimeoutMs, 10000);
        }


        return boundTimeOutMs;
    }

    /**
     * Stops the current stream and returns the screen to an empty state: saves the resume point,
     * releases the player, cancels timers and resets the bar, labels and flags. Safe to call again
     * when no player exists.
     */
    public final void releasePlayer() {
        translationHandler.removeCallbacksAndMessages(null);
        retryCount = 0;
        seekInProgress = Boolean.FALSE;

        if (player != null) {
            long pos = player.getCurrentPosition();
            long duration = player.getDuration();

            // Only items of type 0 have their resume point saved.
            int type = Functions.currentItem.type;

            // Save resume position
            if (type == 0) {
                // With resumeAvailable set, a zero position and duration are saved; otherwise the
                // current ones are saved, but only when the duration is known (positive).
                if (resumeAvailable) {
                    Functions.currentItem.position = 0L;
                    Functions.currentItem.duration = 0L;
                    // Each save runs on a new thread and is handed a clone, not the shared
                    // Functions.currentItem, which changeEpisode rewrites right after this call.
                    new Thread(new ResumeFavouriteTask(Functions.currentItem.clone(), 0)).start();
                } else if (duration > 0) {
                    Functions.currentItem.position = pos;
                    Functions.currentItem.duration = duration;
                    new Thread(new ResumeFavouriteTask(Functions.currentItem.clone(), 0)).start();
                }
            }

            // Stop, pause and release are wrapped together; a failure in any of them is ignored so
            // the reference below is still cleared.
            try {
                player.stop();
                player.setPlayWhenReady(false);
                player.release();
            } catch (Exception ignored) {

            }

            // Cleared so startPlayback builds a new player and other code sees that nothing is
            // playing.
            player = null;
        }
        // Detaching the view from the released player keeps it from holding the old instance.
        if (playerView != null)
            playerView.setPlayer(null);
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }

        // Also locks the controls and clears cachedItems through resetSubtitle.
        resetSubtitle();
        if (positionHandler != null)
            positionHandler.removeCallbacks(positionRunnable);
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);

        // statusText being non-null also stands in for the time labels, which are bound in the
        // same block of onCreate.
        if (statusText != null) {
            statusText.setText("");
            if (Functions.currentItem.movie) {
                currentTimeText.setText("00:00:00");
                durationText.setText("00:00:00");
            } else {
                currentTimeText.setText("00:00");
                durationText.setText("00:00");
            }
        }

        // Both flags go back to their start values for the next stream.
        controlsShown = Boolean.FALSE;
        resumeAvailable = Boolean.FALSE;
    }

    /**
     * Hides status and navigation bars with sticky immersive mode, so a swipe shows them only
     * briefly; the layout flags keep content laid out as if the bars were absent.
     */
    public void fullScreenImmersive(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Maps resizeMode onto the player view; with no player, or an unknown value, nothing changes.
     */
    public final void changeResizeMode() {
        if (player == null) return;
        if (resizeMode.equalsIgnoreCase("fill")) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        } else if (resizeMode.equalsIgnoreCase("fit")) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else if (resizeMode.equalsIgnoreCase("zoom")) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }
    }

    //=== UI ===//

    public final void setupRepeatButton(Button btn, SubtitleStepper action, Runnable stop) {
        // Click and long click run the stepper action; the touch, key and focus listeners are
        // given the stop task, which the up and down buttons of one setting share.
        btn.setOnClickListener(new ActionClickListener3(this, action, stop, 0));
        btn.setOnLongClickListener(new PlayerLongClickListener(this, action));
        btn.setOnTouchListener(new PlayerTouchListener(this, stop));
        btn.setOnKeyListener(new KeyNavigationListener(this, 2, stop));
        btn.setOnFocusChangeListener(new PlayerFocusListener(this, stop));
    }

    /**
     * Marks a seek as running, moves the bar and label to seekPosition at once, then schedules
     * task 3 one second later on a fresh progress handler.
     */
    public final void startProgressUpdates() {
        seekInProgress = true;
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);
        // Updating the bar and label before the delayed task gives immediate feedback while
        // dragging or stepping.
        seekBar.setProgress(seekPosition);
        updateTimeLabel(seekPosition);
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new PlayerUpdateTask(this, 3);
        progressHandler.postDelayed(progressRunnable, 1000);
        scheduleControlsHide();
    }

    /**
     * Shows progress in milliseconds as mm:ss, or hh:mm:ss when showHours is set; does nothing
     * while the duration label still shows its placeholder.
     */
    public final void updateTimeLabel(int progress) {

        // Skip until the duration has been set
        if (durationText.getText().equals("00:00") ||
                durationText.getText().equals("00:00:00")) {
            return;
        }

        // Example: 3,725,000 ms is 3725 s, so 1 h, (3725 % 3600) / 60 = 2 min and 5 s, shown as
        // "01:02:05"; negative progress is clamped to 0.
        int totalSeconds = Math.max(progress / 1000, 0);
        long hrs = totalSeconds / 3600;
        long mins = (totalSeconds % 3600) / 60;
        long secs = totalSeconds % 60;

        // Locale.US keeps ASCII digits whatever the device language is.
        String formattedTime = showHours ? String.format(Locale.US, "%02d:%02d:%02d", hrs, mins, secs)
                : String.format(Locale.US, "%02d:%02d", mins, secs);

        currentTimeText.setText(formattedTime);
    }

    /**
     * Wraps the base context with a fixed density: 220 on a TV whose screen height is 720, 320 on
     * other TVs, else Functions.screenDensity. It runs before onCreate, so every resource lookup
     * in this activity sees it.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(DensityContext.applyDensity(newBase,
                Functions.isTv.booleanValue() ? (Functions.screenHeight == 720 ? 220 : 320) : Functions.screenDensity));
    }

    //Player
    public final void startPlayback() {
        // Starts or restarts the stream for Functions.currentItem: builds the URL, drops the old
        // player when needsRelease is set, and builds and prepares a new player only if none
        // exists.
        if (isActivityGone()) return;

        // URL is serverUrl + "movie" or "series" + "/user/password/id.key"; movies use seriesId
        // and series use streamId as the id.
        playbackUrl = Functions.serverUrl + (Functions.currentItem.movie.booleanValue() ? "movie" : "series");
        int streamID = Functions.currentItem.movie ? Functions.currentItem.seriesId : Functions.currentItem.streamId;
        playbackUrl += "/" + Functions.username + "/" + Functions.password + "/" + streamID + "." + Functions.currentItem.key;

        // Makes the next prepareTrackLists call rebuild the audio and subtitle lists for this
        // stream.
        tracksPending = Boolean.TRUE;

        // An existing player is torn down only when needsRelease was set; the flag is cleared
        // either way.
        if (player != null && needsRelease) {
            try {
                player.stop();
                player.release();
            } catch (Exception ignored) {

            }
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
            player = null;
            controlsShown = Boolean.FALSE;
            resumeAvailable = Boolean.FALSE;

        }
        needsRelease = Boolean.FALSE;

        // If a player survived (needsRelease was false), nothing is rebuilt and only the toggle,
        // focus and hide timer are reset below.
        if (player == null) {

            // The library's own controller is turned off because this activity draws its own
            // controls.
            playerView.setUseController(Boolean.FALSE);

            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass;

            // With largeHeap in the manifest the larger per-app memory class is used for the
            // buffer sizes below.
            boolean isLargeHeap = (getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            if (isLargeHeap) {
                memoryClass = am.getLargeMemoryClass();
            } else {
                memoryClass = am.getMemoryClass();
            }

            // The tier probe runs only when the cached value is 0; the result is stored back in
            // the static field.
            int memTier = memoryTier;
            if (memTier == 0) {
                try {
                    ActivityManager act = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                    act.getMemoryInfo(memInfo);
                    long totalMemMB = memInfo.totalMem / (1024 * 1024);
                    int memClass = act.getMemoryClass();
                    int cores = Runtime.getRuntime().availableProcessors();
                    int cpuFreqMHz = getMaxCpuFreqMhz();

                    // === Tier logic
                    boolean midRange = !act.isLowRamDevice() && totalMemMB > 1536 && memClass > 128 && cores > 2;
                    boolean highEnd = midRange && totalMemMB > 2560 && memClass > 192;

                    // Example: 3072 MB total, memory class 256 and 8 cores give mid-range and
                    // high-end, so tier 3; a 1300 MHz CPU drops it to 2, and API below 24 would
                    // then drop it to 1.
                    int tier = highEnd ? 3 : midRange ? 2 : 1;

                    // Downgrade if CPU underpowered
                    if (cpuFreqMHz > 0 && cpuFreqMHz < 1400) {
                        // Each downgrade turns 3 into 2 and anything else into 1; a CPU speed of 0
                        // means the sysfs files were unreadable and skips this check.
                        tier = (tier == 3) ? 2 : 1;
                    }

                    // Downgrade if under API 24
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        tier = (tier == 3) ? 2 : 1;
                    }

                    memTier = tier;
                } catch (Exception ignored) {
                    // fallback safe
                    memTier = 1;
                }

                // Written even when the probe threw, so a failing device settles on tier 1 and is
                // not probed again.
                memoryTier = memTier;
            }

            // Checked on every new player, unlike the cached tier, since free memory changes over
            // time.
            boolean underPressure = false;
            try {
                ActivityManager act = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                act.getMemoryInfo(mi);
                long availMB = mi.availMem / (1024 * 1024);

                boolean systemLowMem = mi.lowMemory;
                // Example: a system threshold of 200 MB makes anything under 300 MB available
                // count as pressure, as does the low-memory flag or less than 250 MB free.
                long criticalThreshold = (long) (mi.threshold * 1.5);

                underPressure = systemLowMem ||
                        mi.availMem < criticalThreshold ||
                        availMB < 250;
            } catch (Exception ignored) {
                // fallback to conservative path
                underPressure = true;
            }

            // Playback starts after 2.5 s of buffer, or 5 s after a rebuffer; the minimum buffer
            // is 15 s in every case below.
            int minBufferMs, maxBufferMs;
            int bufferForPlaybackMs = 2500;
            int bufferForPlaybackAfterRebufferMs = 5000;
            int targetBufferMB;

            // Tier-based smart buffering
            switch (EnumOrdinals.ordinal(memTier)) {
                // The switch keys on the ordinal that EnumOrdinals gives for the tier, not on the
                // tier number itself.
                case 0 -> {
                    minBufferMs = 15000;  // 15s min
                    maxBufferMs = 20000;  // 20s max
                    targetBufferMB = 16;
                }
                case 1 -> {
                    minBufferMs = 15000; // 15s min
                    maxBufferMs = 30000;  // 30s max
                    // Example: memory class 256 gives 256 / 6 = 42, capped to 32 MB; 96 gives 16
                    // MB.
                    targetBufferMB = Math.max(16, Math.min(32, memoryClass / 6));
                }
                default -> {
                    minBufferMs = 15000;  // 15s min
                    maxBufferMs = 50000;  // 50s max
                    // Example: memory class 256 gives 256 / 4 = 64 MB; 96 gives 24, raised to 32
                    // MB.
                    targetBufferMB = Math.max(32, Math.min(64, memoryClass / 4));
                }
            }

            // Under pressure the byte target is halved but kept at 16 MB or more, and the maximum
            // buffer is capped at 20 s, still above the 15 s minimum.
            if (underPressure) {
                targetBufferMB = Math.max(16, targetBufferMB / 2);
                maxBufferMs = Math.min(maxBufferMs, 20000);
            }

            // These checks throw if the values break their order: both start thresholds at least
            // 0, the minimum buffer at least each start threshold, and the maximum at least the
            // minimum.
            DefaultLoadControl.assertGreaterOrEqual(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            DefaultLoadControl.assertGreaterOrEqual(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            DefaultLoadControl.assertGreaterOrEqual(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
            DefaultAllocator allocator = new DefaultAllocator();
            // The target is passed in bytes, e.g. 32 MB becomes 33,554,432.
            DefaultLoadControl loadControl = new DefaultLoadControl(allocator, minBufferMs, maxBufferMs,
                    bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferMB * 1048576);

            // The selector is kept in trackSelector so selectTrack can change its parameters
            // later.
            DefaultTrackSelector selector = new DefaultTrackSelector(this);
            trackSelector = selector;
            DefaultTrackSelector.Parameters defaults = (DefaultTrackSelector.Parameters) selector.parametersReference.get();

            // Copy the current parameters, preferring Arabic text tracks
            ImmutableList preferredAudioLanguages = defaults.preferredAudioLanguages;
            int preferredAudioRoleFlags = defaults.preferredAudioRoleFlags;
            int preferredTextRoleFlags = defaults.preferredTextRoleFlags;
            int disabledTextTrackSelectionFlags = defaults.disabledTextTrackSelectionFlags;
            int maxVideoWidth = defaults.maxVideoWidth;
            int maxVideoHeight = defaults.maxVideoHeight;
            int maxVideoFrameRate = defaults.maxVideoFrameRate;
            int maxVideoBitrate = defaults.maxVideoBitrate;
            int minVideoWidth = defaults.minVideoWidth;
            int minVideoHeight = defaults.minVideoHeight;
            int minVideoFrameRate = defaults.minVideoFrameRate;
            int minVideoBitrate = defaults.minVideoBitrate;
            boolean exceedVideoConstraintsIfNecessary = defaults.exceedVideoConstraintsIfNecessary;
            boolean allowVideoMixedMimeTypeAdaptiveness = defaults.allowVideoMixedMimeTypeAdaptiveness;
            boolean allowVideoNonSeamlessAdaptiveness = defaults.allowVideoNonSeamlessAdaptiveness;
            int viewportWidth = defaults.viewportWidth;
            int viewportHeight = defaults.viewportHeight;
            boolean viewportOrientationMayChange = defaults.viewportOrientationMayChange;
            ImmutableList preferredVideoMimeTypes = defaults.preferredVideoMimeTypes;
            int maxAudioChannelCount = defaults.maxAudioChannelCount;
            int maxAudioBitrate = defaults.maxAudioBitrate;
            boolean exceedAudioConstraintsIfNecessary = defaults.exceedAudioConstraintsIfNecessary;
            boolean allowAudioMixedMimeTypeAdaptiveness = defaults.allowAudioMixedMimeTypeAdaptiveness;
            boolean allowAudioMixedSampleRateAdaptiveness = defaults.allowAudioMixedSampleRateAdaptiveness;
            boolean allowAudioMixedChannelCountAdaptiveness = defaults.allowAudioMixedChannelCountAdaptiveness;
            ImmutableList preferredAudioMimeTypes = defaults.preferredAudioMimeTypes;
            boolean forceLowestBitrate = defaults.forceLowestBitrate;
            boolean forceHighestSupportedBitrate = defaults.forceHighestSupportedBitrate;
            boolean exceedRendererCapabilitiesIfNecessary = defaults.exceedRendererCapabilitiesIfNecessary;
            boolean tunnelingEnabled = defaults.tunnelingEnabled;
            boolean allowMultipleAdaptiveSelections = defaults.allowMultipleAdaptiveSelections;
            // Overrides are copied map by map and the disabled flags are cloned, so the new
            // parameters do not share these mutable containers with the defaults.
            SparseArray overrides = new SparseArray<>();
            for (int i = 0; i < defaults.selectionOverrides.size(); i++) {
                overrides.put(defaults.selectionOverrides.keyAt(i), new HashMap<>((Map) defaults.selectionOverrides.valueAt(i)));
            }
            SparseBooleanArray disabledRenderers = defaults.rendererDisabledFlags.clone();

            // Builds a one-element list holding the normalized "ar" code; the backing array has
            // room for four but the list length passed is 1.
            String[] textLanguages = {"ar"};
            CollectPreconditions.checkNonNegative(4, "initialCapacity");
            Object[] languageElements = new Object[4];
            languageElements[0] = r_2.normalizeLanguage(textLanguages[0]);
            RegularImmutableList preferredTextLanguages = ImmutableList.asImmutableList(1, languageElements);

            // Every field is copied from the defaults except the preferred text languages, set to
            // Arabic, and the undetermined-text flag, passed as true.
            selector.setParameters(new DefaultTrackSelector.Parameters(maxVideoWidth, maxVideoHeight, maxVideoFrameRate, maxVideoBitrate,
                    minVideoWidth, minVideoHeight, minVideoFrameRate, minVideoBitrate,
                    exceedVideoConstraintsIfNecessary, allowVideoMixedMimeTypeAdaptiveness, allowVideoNonSeamlessAdaptiveness,
                    viewportWidth, viewportHeight, viewportOrientationMayChange, preferredVideoMimeTypes,
                    preferredAudioLanguages, preferredAudioRoleFlags, maxAudioChannelCount, maxAudioBitrate,
                    exceedAudioConstraintsIfNecessary, allowAudioMixedMimeTypeAdaptiveness,
                    allowAudioMixedSampleRateAdaptiveness, allowAudioMixedChannelCountAdaptiveness, preferredAudioMimeTypes,
                    preferredTextLanguages, preferredTextRoleFlags, true, disabledTextTrackSelectionFlags,
                    forceLowestBitrate, forceHighestSupportedBitrate, exceedRendererCapabilitiesIfNecessary,
                    tunnelingEnabled, allowMultipleAdaptiveSelections, overrides, disabledRenderers));

            // Extension renderer mode 1 and decoder fallback are set on the factory before the
            // builder takes it.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            renderersFactory.extensionMode = 1;
            renderersFactory.decoderFallback = true;

            // Track selector and load control are written straight into the builder's fields, and
            // built is set to true before the player is constructed from it.
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
            Assertions.k(!builder.built);
            builder.trackSelector = trackSelector;
            Assertions.k(!builder.built);
            builder.loadControl = loadControl;
            Assertions.k(!builder.built);
            builder.built = true;

            player = new SimpleExoPlayer(builder);
            player.setUp();

            // A null choice falls back to DEFAULT; the internal player is messaged only when the
            // value differs from the one it already has.
            SeekParameters seekMode = SeekParameters.PREFERRED;
            player.verifyThread();
            ExoPlayerImpl core = player.core;
            if (seekMode == null) {
                seekMode = SeekParameters.DEFAULT;
            }
            if (!core.seekMode.equals(seekMode)) {
                core.seekMode = seekMode;
                ((Handler) core.internalPlayer.handlerWrapper.handler).obtainMessage(5, seekMode).sendToTarget();
            }

            // Attaching here lets the view render video from the new player.
            playerView.setPlayer(player);

            // The player view's own subtitle layer is hidden; text is drawn in this activity's
            // subtitleView, which is cleared and shown below.
            playerView.getSubtitleView().setVisibility(View.GONE);

            changeResizeMode();


            // SubtitleUpdater is added to the player's listener list.
            player.listeners.add(new SubtitleUpdater(this));


            subtitleView.setText("");
            subtitleView.setVisibility(View.VISIBLE);

            // Dispatcher with code 26 listens to the player core.
            final Dispatcher dispatcher = new Dispatcher(this, 26);

            player.core.addListener(dispatcher);

            // HTTP reads allow 30 s to connect and to read, and redirects may switch between http
            // and https.
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory(2);
            httpFactory.userAgent = r_2.B(this);
            httpFactory.connectTimeoutMs = 30000;
            httpFactory.readTimeoutMs = 30000;
            httpFactory.allowCrossProtocolRedirects = true;

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, httpFactory);
            Collections.emptyList();
            Collections.emptyMap();
            List streamKeys = Collections.emptyList();
            List subtitleConfigs = Collections.emptyList();

            // The MIME type comes from the URL through Functions.getMimeType.
            Uri uri = Uri.parse(playbackUrl);
            String mimeType = Functions.getMimeType(playbackUrl);
            MediaItem.PlaybackProperties properties;
            String mediaId;
            // Playback properties and media id are built only when a URI was parsed.
            if (uri != null) {
                properties = new MediaItem.PlaybackProperties(uri, mimeType, null, null, streamKeys, subtitleConfigs);
                mediaId = uri.toString();
            } else {
                properties = null;
                mediaId = null;
            }
            MediaItem.ClippingProperties clipping = new MediaItem.ClippingProperties(Long.MIN_VALUE);
            MediaItem.LiveConfiguration liveSettings = new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L,
                    -9223372036854775807L, -3.4028235E38F, -3.4028235E38F);
            MediaMetadata mediaInfo = new MediaMetadata();
            MediaItem mediaEntry = new MediaItem(mediaId, clipping, properties, liveSettings, mediaInfo);

            DefaultExtractorsFactory extractorProvider = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy(6, 5);
            DrmSessionManager drm = DrmSessionManager.DRM_UNSUPPORTED;
            // A single progressive source with DRM unsupported; the item, factories and error
            // policy above are its inputs.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaEntry, dataSourceFactory, extractorProvider,
                    drm, errorPolicy, 1048576);

            // Set the media source to be played.
            player.verifyThread();
            // Media sources must be set before prepare; the seek below then applies to the
            // prepared timeline.
            player.core.setMediaSources(Collections.singletonList(mediaSource));
            // Prepare the player.
            player.prepare();

            // Seeks to the resume point held in the private copy, which is 0 for a fresh start.
            player.seekTo(player.getCurrentWindowIndex(), currentItem.position);

            player.setPlayWhenReady(Boolean.TRUE);

            // Zeroed after use, so a later rebuild in this activity, for example for the next
            // episode, starts from the beginning.
            currentItem.position = 0L;

        }

        // Unchecked appears to mean playing here, matching onResume, which sets checked to the
        // opposite of wasPlaying.
        playPauseToggle.setChecked(Boolean.FALSE);
        playPauseToggle.requestFocus();
        scheduleControlsHide();
    }


    //UI Stuff
    public static int getMaxCpuFreqMhz() {
        // Reads each core's cpuinfo_max_freq file, which holds kHz, keeps the highest and converts
        // to MHz; unreadable files are skipped, so 0 means none could be read.
        int cores = Runtime.getRuntime().availableProcessors();
        int maxFreq = 0;
        for (int i = 0; i < cores; i++) {
            // Example: values of 1800000 and 2400000 kHz give a maximum of 2400000, returned as
            // 2400 MHz.
            try (BufferedReader br = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq"))) {
                String line = br.readLine();
                if (line != null) {
                    maxFreq = Math.max(maxFreq, Integer.parseInt(line.trim()));
                }
            } catch (Exception ignored) {

            }
        }
        return maxFreq / 1000; // MHz
    }

    /**
     * Builds a side dialog on the end edge of the screen for either the subtitle translator or
     * subtitle appearance, chosen by substrings of type.
     */
    public final void showSettingsDialog(String type) {
        DialogBuilder builder = new DialogBuilder(this, R.style.CleanDialogTheme);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.settings_dec, null);

        RelativeLayout translatorArea = (RelativeLayout) dialogView.findViewById(R.id.translatorArea);
        RelativeLayout subtitleArea = (RelativeLayout) dialogView.findViewById(R.id.subtitleArea);
        AutofitTextView optionName = (AutofitTextView) dialogView.findViewById(R.id.settingName);
        // translateFlag is set to TRUE each time a settings dialog opens.
        translateFlag = Boolean.TRUE;

        // "translat" is checked first, so a type containing both words shows the translator
        // section.
        if (type.contains("translat")) {
            optionName.setText("Subtitles Translator");
            translatorArea.setVisibility(View.VISIBLE);
            subtitleArea.setVisibility(View.GONE);

            Spinner originTxt = dialogView.findViewById(R.id.originTxt);
            Spinner destinationTxt = dialogView.findViewById(R.id.destinationTxt);

            // One adapter serves both spinners, so they list the same languages in the same order.
            TypefaceArrayAdapter adapter = new TypefaceArrayAdapter(this, Functions.translateLanguages);

            originTxt.setAdapter(adapter);
            originTxt.setSelection(arabicIndex);
            // The source spinner is preset to Arabic but hidden, so only the target language is
            // chosen here.
            originTxt.setVisibility(View.GONE);


            originTxt.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

            destinationTxt.setAdapter(adapter);
            destinationTxt.setSelection(englishIndex);
            destinationTxt.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

            // The toggle's look comes from subtitlesEnabled; its click action gets the button so
            // it can redraw it.
            Button enabler = (Button) dialogView.findViewById(R.id.enabler);
            updateSubtitleToggle(enabler);
            enabler.setOnClickListener(new ActionClickListener2(this, 1, enabler));

        } else if (type.contains("subtitle")) {
            optionName.setText("Subtitle Settings");
            translatorArea.setVisibility(View.GONE);
            subtitleArea.setVisibility(View.VISIBLE);

            // Subtitle position
            Button subListDownBtn = (Button) dialogView.findViewById(R.id.subListDownBtn);
            TextView subListNum = (TextView) dialogView.findViewById(R.id.subListNum);
            Button subListUpBtn = (Button) dialogView.findViewById(R.id.subListUpBtn);
            subListNum.setText(String.valueOf(subtitlePosition));
            // One stop task serves both position buttons and another both size buttons; steppers 0
            // and 1 move the position, 2 and 3 change the size.
            PlayerUpdateTask stopSubPosAction = new PlayerUpdateTask(this, 8);
            setupRepeatButton(subListDownBtn, new SubtitleStepper(this, subListNum, 0), stopSubPosAction);
            setupRepeatButton(subListUpBtn, new SubtitleStepper(this, subListNum, 1), stopSubPosAction);

            // Subtitle text size
            Button textSizeDownBtn = (Button) dialogView.findViewById(R.id.textSizeDownBtn);
            TextView textSizeNum = (TextView) dialogView.findViewById(R.id.textSizeNum);
            Button textSizeUpBtn = (Button) dialogView.findViewById(R.id.textSizeUpBtn);
            textSizeNum.setText(String.valueOf(subtitleTextSize));
            PlayerUpdateTask stopSubTextSizeAction = new PlayerUpdateTask(this, 9);
            setupRepeatButton(textSizeDownBtn, new SubtitleStepper(this, textSizeNum, 2), stopSubTextSizeAction);
            setupRepeatButton(textSizeUpBtn, new SubtitleStepper(this, textSizeNum, 3), stopSubTextSizeAction);

            FrameLayout subtitleColorBtn = (FrameLayout) dialogView.findViewById(R.id.subtitleColorBtn);
            View colorDisplay = dialogView.findViewById(R.id.colorDisplay);

            FrameLayout subtitleFontBtn = (FrameLayout) dialogView.findViewById(R.id.subtitleFontBtn);
            TextView fontText = (TextView) dialogView.findViewById(R.id.fontText);
            Button subtitleDefaultBtn = (Button) dialogView.findViewById(R.id.subtitleDefaultBtn);
            colorDisplay.setBackgroundColor(Color.parseColor(Functions.subtitleColor));
            subtitleColorBtn.setOnClickListener(new ActionClickListener2(this, 2, colorDisplay));

            fontText.setText(Functions.subtitleFont);
            subtitleFontBtn.setOnClickListener(new ActionClickListener2(this, 3, fontText));
            // The reset listener gets the four display views so it can update them along with the
            // settings.
            subtitleDefaultBtn.setOnClickListener(new SubtitleResetListener(this, fontText, colorDisplay, textSizeNum, subListNum));


        }

        // Posting on the view defers ActionRunnable until the view is attached.
        optionName.post(new ActionRunnable(optionName, 10));

        builder.setView(dialogView);

        settingsDialog = builder.create();

        settingsDialog.setCancelable(true);
        // Dismiss listener with code 4 is attached.
        settingsDialog.setOnDismissListener(new DialogDismissListener(4, this));
        Window window = settingsDialog.getWindow();

        // Set custom size and position
        window.setGravity(Gravity.END); // Align to the end edge
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT); // Wrap width, full height
        // Remove dim (background darkening)
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        window.setDimAmount(0f);
        // Margins are set after show, because a view inflated with a null root has no layout
        // params until the dialog adds it to its window.
        settingsDialog.show();
        // Set right margin
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        int rightMargin = (int) getResources().getDimension(R.dimen.hundred_DP); // 100dp
        marginParams.setMargins(0, 0, rightMargin, 0);
        dialogView.setLayoutParams(marginParams);

        // Opening the subtitle settings flips the controls panel.
        if (type.contains("subtitle"))
            toggleControls();


        // Task 7 runs one second after the dialog opens.
        delayHandler.postDelayed(new PlayerUpdateTask(this, 7), 1000);

    }

    /**
     * Shows the translator toggle's current state through its background drawable and text.
     */
    public final void updateSubtitleToggle(Button enabler) {
        if (subtitlesEnabled) {
            enabler.setBackground(ResourceCompat.getDrawable(this, R.drawable.enableback));
            enabler.setText("enabled");
        } else {
            enabler.setBackground(ResourceCompat.getDrawable(this, R.drawable.disablback));
            enabler.setText("disabled");
        }
    }

    /**
     * Applies a choice from subtitleTracks: indices 0 and 1 disable every text renderer; higher
     * indices enable them and then prefer that track's language.
     */
    public final void selectTrack(int typeIndex) {
        resetSubtitle();

        try {
            DefaultTrackSelector controller = trackSelector;
            // With no selector or no mapped track info yet, the method stops after clearing the
            // subtitle text.
            if (controller == null) return;

            MappingTrackSelector.MappedTrackInfo rendererInfo = controller.currentMappedTrackInfo;
            if (rendererInfo == null) return;

            // Parameters are immutable, so every field is copied out and a new Parameters object
            // is built with the text renderer changes.
            DefaultTrackSelector.Parameters current = (DefaultTrackSelector.Parameters) controller.parametersReference.get();


            // Copy all current state fields
            ImmutableList preferredAudioLanguages = current.preferredAudioLanguages;
            int preferredAudioRoleFlags = current.preferredAudioRoleFlags;
            ImmutableList preferredTextLanguages = current.preferredTextLanguages;
            int preferredTextRoleFlags = current.preferredTextRoleFlags;
            boolean selectUndeterminedTextLanguage = current.selectUndeterminedTextLanguage;
            int disabledTextTrackSelectionFlags = current.disabledTextTrackSelectionFlags;
            int maxVideoWidth = current.maxVideoWidth;
            int maxVideoHeight = current.maxVideoHeight;
            int maxVideoFrameRate = current.maxVideoFrameRate;
            int maxVideoBitrate = current.maxVideoBitrate;
            int minVideoWidth = current.minVideoWidth;
            int minVideoHeight = current.minVideoHeight;
            int minVideoFrameRate = current.minVideoFrameRate;
            int minVideoBitrate = current.minVideoBitrate;
            boolean exceedVideoConstraintsIfNecessary = current.exceedVideoConstraintsIfNecessary;
            boolean allowVideoMixedMimeTypeAdaptiveness = current.allowVideoMixedMimeTypeAdaptiveness;
            boolean allowVideoNonSeamlessAdaptiveness = current.allowVideoNonSeamlessAdaptiveness;
            int viewportWidth = current.viewportWidth;
            int viewportHeight = current.viewportHeight;
            boolean viewportOrientationMayChange = current.viewportOrientationMayChange;
            ImmutableList preferredVideoMimeTypes = current.preferredVideoMimeTypes;
            int maxAudioChannelCount = current.maxAudioChannelCount;
            int maxAudioBitrate = current.maxAudioBitrate;
            boolean exceedAudioConstraintsIfNecessary = current.exceedAudioConstraintsIfNecessary;
            boolean allowAudioMixedMimeTypeAdaptiveness = current.allowAudioMixedMimeTypeAdaptiveness;
            boolean allowAudioMixedSampleRateAdaptiveness = current.allowAudioMixedSampleRateAdaptiveness;
            boolean allowAudioMixedChannelCountAdaptiveness = current.allowAudioMixedChannelCountAdaptiveness;
            ImmutableList preferredAudioMimeTypes = current.preferredAudioMimeTypes;
            boolean forceLowestBitrate = current.forceLowestBitrate;
            boolean forceHighestSupportedBitrate = current.forceHighestSupportedBitrate;
            boolean exceedRendererCapabilitiesIfNecessary = current.exceedRendererCapabilitiesIfNecessary;
            boolean tunnelingEnabled = current.tunnelingEnabled;
            boolean allowMultipleAdaptiveSelections = current.allowMultipleAdaptiveSelections;
            SparseArray overrides = new SparseArray();
            for (int i = 0; i < current.selectionOverrides.size(); i++) {
                overrides.put(current.selectionOverrides.keyAt(i), new HashMap((java.util.Map) current.selectionOverrides.valueAt(i)));
            }
            SparseBooleanArray disabled = current.rendererDisabledFlags.clone();

            // Update disabled state for all text renderers (track type 3)
            for (int i = 0; i < rendererInfo.rendererCount; i++) {
                if (((int[]) rendererInfo.rendererTypes)[i] == 3) {
                    java.util.Map existingOverrides = (java.util.Map) overrides.get(i);

                    // Any manual selection override on a text renderer is dropped so the language
                    // preference can take effect.
                    if (existingOverrides != null && !existingOverrides.isEmpty()) {
                        overrides.remove(i);
                    }

                    // The flag is written only when it differs; enabling deletes the key rather
                    // than storing false.
                    boolean shouldDisable = typeIndex <= 1;
                    if (disabled.get(i) != shouldDisable) {
                        if (shouldDisable) {
                            disabled.put(i, true);
                        } else {
                            disabled.delete(i);
                        }
                    }

                }
            }


            // Build new state with copied values
            DefaultTrackSelector.Parameters newState = new DefaultTrackSelector.Parameters(
                    maxVideoWidth,
                    maxVideoHeight,
                    maxVideoFrameRate,
                    maxVideoBitrate,
                    minVideoWidth,
                    minVideoHeight,
                    minVideoFrameRate,
                    minVideoBitrate,
                    exceedVideoConstraintsIfNecessary,
                    allowVideoMixedMimeTypeAdaptiveness,
                    allowVideoNonSeamlessAdaptiveness,
                    viewportWidth,
                    viewportHeight,
                    viewportOrientationMayChange,
                    preferredVideoMimeTypes,
                    preferredAudioLanguages,
                    preferredAudioRoleFlags,
                    maxAudioChannelCount,
                    maxAudioBitrate,
                    exceedAudioConstraintsIfNecessary,
                    allowAudioMixedMimeTypeAdaptiveness,
                    allowAudioMixedSampleRateAdaptiveness,
                    allowAudioMixedChannelCountAdaptiveness,
                    preferredAudioMimeTypes,
                    preferredTextLanguages,
                    preferredTextRoleFlags,
                    selectUndeterminedTextLanguage,
                    disabledTextTrackSelectionFlags,
                    forceLowestBitrate,
                    forceHighestSupportedBitrate,
                    exceedRendererCapabilitiesIfNecessary,
                    tunnelingEnabled,
                    allowMultipleAdaptiveSelections,
                    overrides,
                    disabled
            );

            // Applying the disabled state first means the second stage below starts from these new
            // parameters.
            trackSelector.setParameters(newState);

            // Find Subtitle and Disable need no language, so they stop here; errors in this first
            // stage also end the method.
            if (typeIndex <= 1) return;
        } catch (Exception e) {
            return;
        }
        // An index at or beyond the list size changes only the disabled state above.
        ArrayList items = subtitleTracks;
        try {
            if (typeIndex < items.size()) {
                DefaultTrackSelector trackSelecSub = trackSelector;
                DefaultTrackSelector.Parameters builder = (DefaultTrackSelector.Parameters) trackSelecSub.parametersReference.get();

                ImmutableList preferredAudioLanguages = builder.preferredAudioLanguages;
                int preferredAudioRoleFlags = builder.preferredAudioRoleFlags;
                int preferredTextRoleFlags = builder.preferredTextRoleFlags;
                boolean selectUndeterminedTextLanguage = builder.selectUndeterminedTextLanguage;
                int disabledTextTrackSelectionFlags = builder.disabledTextTrackSelectionFlags;
                int maxVideoWidth = builder.maxVideoWidth;
                int maxVideoHeight = builder.maxVideoHeight;
                int maxVideoFrameRate = builder.maxVideoFrameRate;
                int maxVideoBitrate = builder.maxVideoBitrate;
                int minVideoWidth = builder.minVideoWidth;
                int minVideoHeight = builder.minVideoHeight;
                int minVideoFrameRate = builder.minVideoFrameRate;
                int minVideoBitrate = builder.minVideoBitrate;
                boolean exceedVideoConstraintsIfNecessary = builder.exceedVideoConstraintsIfNecessary;
                boolean allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
                boolean allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
                int viewportWidth = builder.viewportWidth;
                int viewportHeight = builder.viewportHeight;
                boolean viewportOrientationMayChange = builder.viewportOrientationMayChange;
                ImmutableList preferredVideoMimeTypes = builder.preferredVideoMimeTypes;
                int maxAudioChannelCount = builder.maxAudioChannelCount;
                int maxAudioBitrate = builder.maxAudioBitrate;
                boolean exceedAudioConstraintsIfNecessary = builder.exceedAudioConstraintsIfNecessary;
                boolean allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
                boolean allowAudioMixedSampleRateAdaptiveness = builder.allowAudioMixedSampleRateAdaptiveness;
                boolean allowAudioMixedChannelCountAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
                ImmutableList preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
                boolean forceLowestBitrate = builder.forceLowestBitrate;
                boolean forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
                boolean exceedRendererCapabilitiesIfNecessary = builder.exceedRendererCapabilitiesIfNecessary;
                boolean tunnelingEnabled = builder.tunnelingEnabled;
                boolean allowMultipleAdaptiveSelections = builder.allowMultipleAdaptiveSelections;
                SparseArray overrides = new SparseArray();
                for (int i = 0; i < builder.selectionOverrides.size(); i++) {
                    overrides.put(builder.selectionOverrides.keyAt(i), new HashMap((java.util.Map) builder.selectionOverrides.valueAt(i)));
                }
                SparseBooleanArray newValue = builder.rendererDisabledFlags.clone();

                // Example: with [Find, Disable, en, fr], index 3 sets the preferred text language
                // to the normalized "fr".
                String language = ((StreamItem) items.get(typeIndex)).language;
                RegularImmutableList build;
                // A null language gives an empty preference list.
                if (language == null) {
                    CollectPreconditions.checkNonNegative(4, "initialCapacity");
                    build = ImmutableList.asImmutableList(0, new Object[4]);
                } else {
                    CollectPreconditions.checkNonNegative(4, "initialCapacity");
                    Object[] elements = new Object[4];
                    elements[0] = r_2.normalizeLanguage(language);
                    build = ImmutableList.asImmutableList(1, elements);
                }

                // Only the preferred text languages differ from the parameters read just above; a
                // failure here is ignored.
                trackSelecSub.setParameters(new DefaultTrackSelector.Parameters(
                        maxVideoWidth,
                        maxVideoHeight,
                        maxVideoFrameRate,
                        maxVideoBitrate,
                        minVideoWidth,
                        minVideoHeight,
                        minVideoFrameRate,
                        minVideoBitrate,
                        exceedVideoConstraintsIfNecessary,
                        allowVideoMixedMimeTypeAdaptiveness,
                        allowVideoNonSeamlessAdaptiveness,
                        viewportWidth,
                        viewportHeight,
                        viewportOrientationMayChange,
                        preferredVideoMimeTypes,
                        preferredAudioLanguages,
                        preferredAudioRoleFlags,
                        maxAudioChannelCount,
                        maxAudioBitrate,
                        exceedAudioConstraintsIfNecessary,
                        allowAudioMixedMimeTypeAdaptiveness,
                        allowAudioMixedSampleRateAdaptiveness,
                        allowAudioMixedChannelCountAdaptiveness,
                        preferredAudioMimeTypes,
                        build,
                        preferredTextRoleFlags,
                        selectUndeterminedTextLanguage,
                        disabledTextTrackSelectionFlags,
                        forceLowestBitrate,
                        forceHighestSupportedBitrate,
                        exceedRendererCapabilitiesIfNecessary,
                        tunnelingEnabled,
                        allowMultipleAdaptiveSelections,
                        overrides,
                        newValue));
            }
        } catch (Exception e) {

        }
    }

    // Joins lines with <br>, prefixing Arabic lines with a direction mark
    public static String toHtmlBreaks(String text) {
        // Null input gives an empty string.
        if (text == null) return "";

        // Java's split drops trailing empty strings, so "a\n\n" gives one line and no trailing
        // breaks.
        String[] lines = text.split("\n");
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            boolean isRTL = false;

            if (line != null && !line.isEmpty()) {
                for (int j = 0; j < line.length(); j++) {
                    char c = line.charAt(j);
                    // A line counts as right-to-left as soon as one character falls in one of
                    // these Arabic blocks.
                    if ((c >= '\u0600' && c <= '\u06FF') || // Arabic
                            (c >= '\u0750' && c <= '\u077F') || // Arabic Supplement
                            (c >= '\u08A0' && c <= '\u08FF') || // Arabic Extended-A
                            (c >= '\uFB50' && c <= '\uFDFF') || // Presentation Forms-A
                            (c >= '\uFE70' && c <= '\uFEFF')) { // Presentation Forms-B
                        isRTL = true;
                        break;
                    }
                }
            }

            if (isRTL) {
                String trimmed = line.trim();
                // An Arabic line that starts with a dash or ends with one of the listed marks gets
                // a right-to-left mark; other Arabic lines get a left-to-right mark.
                boolean isSender = trimmed.startsWith("-");
                boolean looksLikeSentence = trimmed.matches(".*[.؟!،؛]$");

                // The mark is put before the untrimmed line, so leading spaces are kept after it.
                result.append(isSender || looksLikeSentence ? "\u200F" : "\u200E") // RLM or LRM
                        .append(line);
            } else {
                result.append(line);
            }

            // "<br>" goes between lines only, never after the last.
            if (i < lines.length - 1) result.append("<br>");
        }
        return result.toString();
    }

    /**
     * Called with the activity once the player has tracks; on the first call after startPlayback
     * it rebuilds the track menus, and on every call it resets the duration, labels and position
     * updater. Errors are swallowed.
     */
    public static void prepareTrackLists(Player playerActivity) {
        SimpleExoPlayer player = playerActivity.player;
        try {
            // With no player nothing is changed.
            if (player == null) return;

            else if (playerActivity.tracksPending) {

                // Clearing tracksPending first makes the rebuild happen once per stream.
                playerActivity.playReady = true;

                playerActivity.tracksPending = Boolean.FALSE;

                ArrayList subtitle = playerActivity.subtitleTracks;
                subtitle.clear();
                // Index -1 marks the Find Subtitle entry, which maps to no track group.
                StreamItem findItem = new StreamItem();
                findItem.index = -1;
                findItem.subtitleText = "";
                findItem.name = "Find Subtitle";
                subtitle.add(findItem); // Option 0: Find Subtitle
                // The same Disable object is put in both lists; its streamId is set to 1 and then
                // changed to 0 below, so both lists see 0.
                StreamItem disableItem = new StreamItem();
                disableItem.index = 0;
                disableItem.streamId = 1;
                disableItem.subtitleText = "";
                disableItem.name = "Disable";
                subtitle.add(disableItem); // Option 1: Disable


                // Counters start at 1 so unnamed tracks are labelled from "Track 1".
                playerActivity.audioTrackCount = 1;
                playerActivity.subtitleTrackCount = 1;
                disableItem.streamId = 0;
                ArrayList audio = playerActivity.audioTracks;
                audio.clear();
                audio.add(disableItem);


                // Each track group is judged by its first format only.
                for (int i = 0; i < player.getTrackGroups().length; i++) {

                    Format format = player.getTrackGroups().groups[i].formats[0];

                    String mimeType = format.mimeType != null ? format.mimeType : "";
                    String displayLabel = format.label;
                    String detectedLangCode = format.language != null ? format.language : "und";

                    // With & binding before |, the test keeps audio formats that have an id and
                    // any SubRip format; everything else is skipped.
                    if (!(format.id != null & mimeType.contains("audio") | mimeType.contains("x-subrip")))
                        continue;

                    // Label tracks with an undetermined language by their position
                    if (detectedLangCode.contains("und")) {
                        if ((mimeType.contains("audio"))) {
                            // Example: a second unnamed audio track becomes "Track 2", since the
                            // counter rises after each added audio track.
                            displayLabel = "Track " + playerActivity.audioTrackCount;

                        } else if (mimeType.contains("x-subrip")) {
                            displayLabel = "Track " + playerActivity.subtitleTrackCount;

                        }

                    } else if (displayLabel == null) {
                        // With no label, the name comes from Functions.languageNames and may be
                        // null if the code is unknown.
                        displayLabel = Functions.languageNames.get(detectedLangCode);
                    } else {
                        // The lookup uses the lowercased code; e.g. label "Main" with code "EN"
                        // becomes "Main - [English]" if the map holds that name, and is left alone
                        // if the label already contains it.
                        String finalLabel = Functions.languageNames.get(detectedLangCode.toLowerCase());
                        if (finalLabel != null && !displayLabel.contains(finalLabel))
                            displayLabel += " - [" + finalLabel + "]";
                    }


                    if (mimeType.contains("audio")) {
                        StreamItem item = new StreamItem();
                        // index keeps the track group position so a selection can be mapped back
                        // to the player's groups.
                        item.index = i; // Track group index
                        item.language = detectedLangCode;
                        item.name = displayLabel;
                        audio.add(item);
                        playerActivity.audioTrackCount++;

                    } else if (mimeType.contains("x-subrip")) {
                        StreamItem item = new StreamItem();
                        item.index = i; // Track group index
                        item.subtitleText = "";
                        item.language = detectedLangCode;
                        item.name = displayLabel;
                        subtitle.add(item);
                        playerActivity.subtitleTrackCount++;

                    }

                }

                String raw = playerActivity.titleView.getText().toString();

                // The replacements are case-sensitive, so only the listed spellings of "multi
                // audio" are removed.
                String cleanedTitle = raw
                        .trim()
                        .replace("(Multi Audio)", "")
                        .replace("(multi audio)", "")
                        .replace("multi audio", "")
                        .replace("multi-audio", "")
                        .replace("Multi-Audio", "")
                        .replace("multiaudio", "")
                        .trim();

                playerActivity.titleView.setText(cleanedTitle);


                // More than two entries means Disable plus at least two audio tracks; the suffix
                // is English when Functions.language is "en", else Arabic, and is skipped if
                // already there.
                if (audio.size() > 2) {
                    String lowerTitle = cleanedTitle.toLowerCase();
                    boolean alreadyHasMulti = lowerTitle.contains("مسارات صوتية متعددة") ||
                            lowerTitle.contains("multiple audio tracks");

                    if (!alreadyHasMulti) {
                        if (Functions.language.equals("en"))
                            playerActivity.titleView.setText(cleanedTitle + " (Multiple Audio Tracks)");
                        else
                            playerActivity.titleView.setText(cleanedTitle + " (مسارات صوتية متعددة)");

                    }
                }

                // attempts is a one-element array so MultiModeTask can count its tries across
                // reposts.
                Handler handler = new Handler(Looper.getMainLooper());
                int[] attempts = {0};

                handler.post(new MultiModeTask(playerActivity, attempts, handler));
            }

            // The rest runs on every call, whether or not the lists were rebuilt.
            playerActivity.seekInProgress = false;


            if (playerActivity.positionHandler != null)
                playerActivity.positionHandler.removeCallbacks(playerActivity.positionRunnable);


            // The seek bar works in milliseconds, cast to int.
            playerActivity.seekBar.setMax((int) player.getDuration());

            // Example: 5,430,000 ms is 5430 s, shown as "01:30:30"; 2,710,000 ms is 2710 s, shown
            // as "45:10".
            long durationSec = player.getDuration() / 1000;
            long h = durationSec / 3600;
            long m = (durationSec % 3600) / 60;
            long s = durationSec % 60;

            // Durations of one hour or more switch both labels to the hours format.
            playerActivity.showHours = (durationSec >= 3600); // at least 1 hour
            playerActivity.durationText.setText(
                    playerActivity.showHours
                            ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                            : String.format(Locale.US, "%02d:%02d", m, s)
            );

            // consistent left side formatting (same number of digits for current time)
            playerActivity.currentTimeText.setText(playerActivity.showHours ? "00:00:00" : "00:00");
            // Monospace digits all have one width, and updateTimeWidth then fixes both labels to
            // the width of the duration's shape.
            playerActivity.currentTimeText.setTypeface(Typeface.MONOSPACE);
            playerActivity.durationText.setTypeface(Typeface.MONOSPACE);
            playerActivity.updateTimeWidth();


            playerActivity.controlsShown = Boolean.TRUE;

            // The position updater, task 12, is posted to run at once on a fresh handler after the
            // old one was removed above.
            playerActivity.positionHandler = new Handler(Looper.getMainLooper());
            playerActivity.positionRunnable = new PlayerUpdateTask(playerActivity, 12);
            playerActivity.positionHandler.post(playerActivity.positionRunnable);

            // The start task posted on bufferHandler is no longer needed once tracks are ready.
            playerActivity.bufferHandler.removeCallbacks(playerActivity.initialRunnable);
        } catch (Exception ignored) {

        }
    }

    // Sends the text to the translation service and returns the translated lines
    public static String translateText(String input, String targetLanguage) {
        // Blocks for a full network round trip and returns the parsed reply, or an empty string on
        // any error; connect and read are limited to 10 s and 15 s.
        String translation = "", apiKey = "YOUR_API_KEY";
        HttpURLConnection conn = null;
        try {
            URL url = new URL("https://translate-pa.googleapis.com/v1/translateHtml");
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            conn.setRequestProperty("X-goog-api-key", apiKey);
            conn.setRequestProperty("Content-Type", "application/json+protobuf");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");

            // Construct payload
            String json;
            // The -1 limit keeps trailing empty lines, so the request holds as many entries as the
            // input has lines.
            String[] lines = input.split("\\r?\\n", -1); // split by newlines
            StringBuilder rawArray = new StringBuilder("[[[");

            for (int i = 0; i < lines.length; i++) {
                if (i > 0) rawArray.append(",");
                // Backslashes are escaped before quotes; the other order would double the
                // backslash added for each quote. Example: He said "hi" becomes He said \"hi\".
                String line = lines[i]
                        .replace("\\", "\\\\")  // escape backslashes
                        .replace("\"", "\\\""); // escape quotes

                rawArray.append("\"").append(line).append("\"");
            }

            // Closes the string list and appends "auto" as the source language and the target
            // code.
            rawArray.append("],\"auto\",\"").append(targetLanguage).append("\"],\"te\"]");
            json = rawArray.toString();

            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(bytes);
            }

            // Codes of 400 or more are read from the error stream; such bodies usually fail to
            // parse and give an empty result.
            InputStream is = (conn.getResponseCode() >= 400) ? conn.getErrorStream() : conn.getInputStream();
            if (is != null) {
                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                }
                String raw = sb.toString();
                translation = parseTranslationResult(raw);

            }

        } catch (Exception e) {

        } finally {

            // The connection is closed on both success and failure.
            if (conn != null) conn.disconnect();
        }
        return translation;
    }

    /**
     * Takes the first element of the outer JSON array as the list of translated lines and joins
     * them; malformed input gives an empty string.
     */
    public static String parseTranslationResult(String json) {
        try {
            JSONArray outerArray = new JSONArray(json);      // [ [ "line1", "line2", ... ] ]
            JSONArray translationLines = outerArray.getJSONArray(0);

            StringBuilder combined = new StringBuilder();
            for (int i = 0; i < translationLines.length(); i++) {
                // Each line gets "<br/>" in front and lines after the first are also preceded by a
                // newline, e.g. ["a","b"] gives "<br/>a\n<br/>b".
                if (i > 0) {
                    combined.append("\n");
                }
                combined.append("<br/>");
                combined.append(translationLines.getString(i));
            }

            return combined.toString();
        } catch (JSONException e) {

            // A non-string entry or a missing first array also ends here.
            return "";
        }
    }

    /**
     * Shuts down in an order that keeps queued work off a released player: lock and clear flags,
     * remove every handler's callbacks, dismiss dialogs, release the player, stop the executors.
     */
    @Override
    public final void onDestroy() {
        // Clears the shared flag so playerOpening no longer reads true once this screen is gone.
        Functions.playerOpening = Boolean.FALSE;
        controlsLocked = true; // Lock controls
        deferredPending = false;

        // Clear all scheduled tasks
        translationHandler.removeCallbacksAndMessages(null);
        // Every handler is emptied so no delayed task runs after the views and player are gone.
        delayHandler.removeCallbacksAndMessages(null);
        bufferHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        subtitleHandler.removeCallbacksAndMessages(null);
        focusHandler.removeCallbacksAndMessages(null);
        if (pendingHandler != null) pendingHandler.removeCallbacksAndMessages(null);
        if (controlsHandler != null) controlsHandler.removeCallbacksAndMessages(null);


        // Dismiss dialogs
        if (settingsDialog != null && settingsDialog.isShowing())
            settingsDialog.dismiss();
        // Open dialogs are dismissed before the activity window goes away, which would otherwise
        // leak their windows.
        if (continueDialog != null && continueDialog.isShowing()) {
            continueDialog.dismiss();
        }

        // Releasing here also saves the resume point for the current item.
        releasePlayer();

        // Shutdown background threads
        ioExecutor.shutdownNow();
        // shutdownNow interrupts a running task and drops queued ones.
        translateExecutor.shutdownNow();

        // The superclass call comes last, after this activity's own cleanup.
        super.onDestroy();
    }

    /**
     * BACK first hides visible controls, and only with controls hidden goes to the double-press
     * exit; the event is consumed either way.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controlsLayout.getVisibility() == View.VISIBLE)
                toggleControls();
            else
                handleBackPress();
            return true;
        }

        // Any other key while the controls show restarts their hide countdown.
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            scheduleControlsHide();
        }


        return super.onKeyUp(keyCode, event);
    }

    /**
     * Reapplies full-screen flags and, if onStop paused the player, restores its play state,
     * stepping back first after longer absences.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // pauseTimeMillis > 0 means onStop recorded a pause that has not been restored yet.
        if (player != null && pauseTimeMillis > 0L) {
            // Step back a few seconds after a longer pause
            if (System.currentTimeMillis() - pauseTimeMillis >= 3000L) {
                SimpleExoPlayer current = player;
                // Example: stopped at 62 s and away for 10 s, playback resumes at 57 s; away for 2
                // s, no seek; the target is clamped at 0.
                long resumeAt = Math.max(0L, current.getCurrentPosition() - 5000L);
                current.seekTo(current.getCurrentWindowIndex(), resumeAt);
            }
            player.setPlayWhenReady(wasPlaying);
            // The toggle is set to the opposite of wasPlaying, so checked shows paused.
            playPauseToggle.setChecked(!wasPlaying);
            pauseTimeMillis = 0L;
        }
    }

    /**
     * Records whether playback was running and when it stopped, then pauses; onResume uses both
     * values.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            // Read before the pause below, which would otherwise change it to false.
            wasPlaying = player.getPlayWhenReady();
            pauseTimeMillis = System.currentTimeMillis();
            player.setPlayWhenReady(false);

        }
    }

    /**
     * On focus, reapplies immersive mode and sends message 0 to focusHandler after 300 ms; on
     * losing focus, any pending message 0 is removed.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Handler handler = focusHandler;
        if (hasFocus) {
            handler.removeMessages(0);
            // Removing first keeps a single pending message when focus changes quickly.
            handler.sendEmptyMessageDelayed(0, 300);
            Window window = getWindow();
            if (window != null) {
                fullScreenImmersive(window.getDecorView());
            }
        } else {
            handler.removeMessages(0);
        }
    }

    /**
     * Starts playback at once when there is no resume point; otherwise builds a yes/no dialog and
     * runs task 5, straight away on TV or after 100 ms elsewhere.
     */
    public final void showContinueDialog() {

        if (isActivityGone()) return;

        // Position 0 means no resume point, so no question is asked.
        if (currentItem.position == 0L) {
            startPlayback();
            return;
        }

        DialogBuilder builder = new DialogBuilder(Player.this, R.style.CleanDialogTheme);

        View dialogLayout = LayoutInflater.from(Player.this).inflate(R.layout.yes_no_prompt, null);

        TextView questionText = dialogLayout.findViewById(R.id.questionText);
        questionText.setText("Continue Watching?");

        Button resume = dialogLayout.findViewById(R.id.yesButton);
        resume.setText("YES");
        // YES and NO use control codes 11 and 12.
        resume.setOnClickListener(new PlayerControlListener(this, 11));

        Button restart = dialogLayout.findViewById(R.id.noButton);
        restart.setText("NO");
        restart.setOnClickListener(new PlayerControlListener(this, 12));

        // Layout trigger for safety
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(dialogLayout, resume, 1));

        builder.setView(dialogLayout);
        continueDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close the dialog without a choice.
        continueDialog.setCancelable(false);
        continueDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The dialog is created here but not shown in this method; continueDialog holds it for
        // task 5 and for onDestroy.
        PlayerUpdateTask runnable = new PlayerUpdateTask(Player.this, 5);

        if (Functions.isTv) {
            runnable.run();
        } else {
            delayHandler.postDelayed(runnable, 100);
        }
    }

}
