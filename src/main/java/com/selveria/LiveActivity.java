/*
 * Runs a full-screen live TV screen: it builds the category and channel lists, plays the chosen
 * stream in a PlayerView, and turns remote keys and touches into channel switches, typed channel
 * numbers, volume changes and a sliding channel panel. In demo mode onCreate parses a built-in
 * JSON list; otherwise it starts loadChannels, whose response goes to an ActivityRef. Channels are
 * shown by refreshVisibleList and highlighted by syncSelection, and loadChannel builds streamUrl
 * and hands it to initPlayer, which creates the player once and then only replaces its media item.
 * The listener and task classes read and write the many public fields and the static Functions
 * state. Timed work runs on several main-looper Handlers, and onDestroy clears every one of them
 * before releasing the player.
 */
package com.selveria;

import app.support.FragmentUtils;

import app.home.ActivityRef;
import app.home.DispatchTask;

import app.ui.ActionRunnable;

import B1.b_2;

import B5.A_2;
import B5.B_2;

import F1.h_2;

import app.display.DensityContext;

import levels.DeviceLevels;

import app.player.ActivityTouchListener;
import app.player.ChannelListAdapter;
import app.player.CountdownTask;
import app.player.ImeActionListener;
import app.player.InputWatcher;
import app.player.ItemLongClickListener;
import app.player.KeyNavListener;
import app.player.KeyNavigationListener;
import app.player.ListItemClickListener;
import app.player.LiveActionRunnable;
import app.player.PinConfirmClickListener;
import app.player.ScaleModeClickListener;
import app.player.ScrollToPositionTask;
import app.player.SeekToLiveTask;
import app.player.StreamItem;
import app.player.UiHandler;

import app.dispatch.Dispatcher;

import watchers.SearchTextWatcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import y1.C_2;
import y1.D_2;
import y1.G_2;
import y1.c0_2;
import y1.e0_2;
import y1.i_2;

import y2.r_2;

public class LiveActivity extends Activity {
    /**
     * Row position of the chosen category in categoryAdapter, not a category id. It is static, so
     * every instance of this screen shares it; onCreate sets it from the "category" extra, and
     * showChannelInfo overwrites it when it changes category.
     */
    public static int selectedCategory;
    /**
     * Shared by every loadChannels call and built only once, under the class lock; volatile so
     * another thread never sees a half-built client through the unlocked null check.
     */
    public static volatile A_2 httpClient;
    /**
     * Cache for getDeviceTier: 0 means not yet computed, 1 to 3 is the stored result, and being
     * static it outlives this activity.
     */
    public static volatile int deviceTier;
    /**
     * Created only when the first digit of a channel number is typed, so lyeclick and onDestroy
     * check it for null before clearing it.
     */
    public Handler numberHandler;
    public String streamUrl;
    public View volumeOverlay;
    public AudioManager audioManager;
    /**
     * Largest STREAM_MUSIC index, used as the divisor when adjustVolume converts the volume into a
     * bar width.
     */
    public int maxVolume;
    public ImageView volumeBar;
    public TextView channelNameText;
    public TextView programText;
    public ImageView logoImage;
    public Dialog pinDialog;
    /**
     * Channel a switch is aimed at; it is set before any PIN check, and onChannelChanged reads its
     * seriesId.
     */
    public StreamItem currentItem;
    public StreamItem selectedItem;
    /**
     * Copied into selectedIndex by onChannelChanged when the chosen channel differs from the last
     * one.
     */
    public int pendingIndex;
    public LinearLayout channelPanel;
    public LinearLayout infoPanel;
    /**
     * Time in milliseconds of the last BACK press that showed the exit toast; confirmExit compares
     * the current time against it.
     */
    public long lastBackPress;
    public PlayerView playerView;
    /**
     * Created once by initPlayer and kept across channel changes; onDestroy releases it and sets
     * it back to null.
     */
    public e0_2 player;
    public boolean backPressed;
    public boolean seekPending;
    /**
     * Channel rows of the current category (adapter kind 0); refreshVisibleList refills it and
     * syncSelection marks the playing row.
     */
    public ChannelListAdapter channelAdapter;
    public int lastOffset;
    /**
     * Category rows (adapter kind 1), searched by findChannelPosition and marked by refreshGrid
     * and showChannelInfo.
     */
    public ChannelListAdapter categoryAdapter;
    public int pendingPosition;
    public ListView categoryList;
    public TextView numberText;
    public ListView channelList;
    public EditText searchInput;
    public RelativeLayout categoryContainer;
    public ImageView backButton;
    public Button actionButton;
    public RelativeLayout rootLayout;
    public final Handler infoHandler = new Handler(Looper.getMainLooper());
    public final Handler logoHandler = new Handler(Looper.getMainLooper());
    public final Handler volumeHandler = new Handler(Looper.getMainLooper());
    public final Handler statusHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to 0 on every volume key and when the volume overlay is dismissed; it is also handed
     * to the CountdownTask posted by adjustVolume.
     */
    public int idleTicks = 0;
    /**
     * Category position that was selected when initPlayer last ran; syncSelection highlights the
     * playing row only while this equals selectedCategory.
     */
    public int loadedCategory = 0;
    /**
     * Category id that a switch targets, as opposed to a row position: -1 selects all channels and
     * -2 selects favourites, and other ids are looked up in Functions.categoriesById.
     */
    public Integer pendingCategory = null;
    /**
     * Category id whose channels are currently listed; refreshVisibleList treats null like -1, and
     * showChannelInfo sets it to pendingCategory when the two differ.
     */
    public Integer currentCategory = null;
    public Boolean filterDirty = Boolean.FALSE;
    /**
     * seriesId of the last channel accepted by onChannelChanged; choosing the same id again only
     * opens the panel.
     */
    public int lastSelectedId = 0;
    /**
     * atTop and atBottom arm the wrap-around in onKeyUp: the first press that lands on an end sets
     * the flag, and a second press on the same end jumps to the opposite end.
     */
    public boolean atTop = false;
    public boolean atBottom = false;
    public boolean volumeVisible = false;
    public boolean infoVisible = false;
    /**
     * Reset to 0 on each typed digit; it is handed to the number CountdownTask, which runs every
     * second while an entry is open.
     */
    public int digitTicks = 0;
    /**
     * Channel number being typed, holding at most five digits; the empty string means that no
     * entry is in progress.
     */
    public String numberInput = "";
    /**
     * Clones of the channels listed for the current category, rebuilt from scratch on each
     * refreshVisibleList call.
     */
    public ArrayList<StreamItem> visibleChannels = new ArrayList<>();
    /**
     * In demo mode, clones of Functions.categories, with the "ALL" row at position 0; votes == 1
     * marks the selected row.
     */
    public ArrayList<StreamItem> categories = new ArrayList<>();
    public ArrayList<StreamItem> filteredItems = new ArrayList<>();
    public boolean ignoreSelection = false;
    /**
     * Position of the playing channel in channelAdapter, or null when syncSelection cannot find
     * requestedIndex in the list.
     */
    public Integer selectedIndex = 0;
    /**
     * Row a key press or typed number wants; it becomes selectedIndex at once for an open channel,
     * or waits for the PIN dialog when the channel needs one.
     */
    public Integer pendingSelectIndex = 0;
    public Boolean firstLoad = Boolean.TRUE;
    public boolean suppressText = false;
    /**
     * seriesId of the stream to show, compared with StreamItem.seriesId and not with a list
     * position; onCreate reads it from the "index" extra.
     */
    public Integer requestedIndex = null;
    public final Handler dialogHandler = new Handler(Looper.getMainLooper());
    public Integer lastStreamId = -1;
    public final Handler pinHandler = new Handler(Looper.getMainLooper());
    public boolean autoPlay = true;
    /**
     * Programme title per seriesId; having a title shows it and shortens the info panel timeout
     * from 8 s to 4 s.
     */
    public final HashMap<Integer, String> programTitles = new HashMap<>();
    /**
     * Lets syncSelection scroll the list once even while the panel is visible; it is cleared after
     * the first scroll.
     */
    public Boolean scrollOnShow = Boolean.TRUE;
    /**
     * Compared without regard to case against "fill", "fit" and "zoom"; any other value leaves the
     * player view's resize mode as it is.
     */
    public String scaleMode = "fill";
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Playback retries since the last load; initPlayer and onStart reset it to 0, and
     * retryPlayback stops scheduling retries once it reaches MAX_RETRIES.
     */
    public int retryCount = 0;
    /**
     * Incremented by initPlayer and onStart on each new load; retryPlayback hands its current
     * value to each SeekToLiveTask together with the attempt number.
     */
    public int loadToken = 0;
    // State of the list listeners (long press, moving a category or a favourite channel, row without thumbnail).
    public boolean longPressActive, categoryMoveMode, channelMoveMode, ready;
    /**
     * currentPosition starts at -1; the two move-from fields hold the starting row of a category
     * move or a favourite move.
     */
    public int categoryMoveFrom, channelMoveFrom, currentPosition = -1;
    /**
     * Delay in milliseconds for the next channel-list retry; retryLoadChannels doubles it after
     * each use, up to 15000.
     */
    public long retryDelay = 1000L;
    public Runnable listRetry; // the channel-list retry waiting on retryHandler, posted again by onStart after onStop drops it
    /**
     * Receives message 0 300 ms after the window gains focus; the message is removed again when
     * focus is lost.
     */
    public final UiHandler uiHandler = new UiHandler(this, Looper.getMainLooper(), 0);
    /**
     * Passed to player.p right after the player is created and to player.n in onDestroy.
     */
    public final Dispatcher dispatcher = new Dispatcher(this, 23);
    /**
     * hideInfoTask and hideLogoTask are single instances, so showChannelInfo can cancel an earlier
     * posting with removeCallbacks before posting again.
     */
    public final LiveActionRunnable hideInfoTask = new LiveActionRunnable(this, 4);
    public final LiveActionRunnable hideLogoTask = new LiveActionRunnable(this, 5);

    /**
     * After 30 scheduled playback retries, retryPlayback only shows the "channel unavailable"
     * toast.
     */
    private static final int MAX_RETRIES = 30;
    /**
     * Upper bound in milliseconds on the playback retry delay computed in retryPlayback.
     */
    private static final long MAX_DELAY = 10000;

    // Retries the channel list request with a doubling delay capped at 15 s
    public static void retryLoadChannels(LiveActivity activity, String categories) {
        // Each call waits for the current delay and stores twice that for the next call: 1000,
        // 2000, 4000 and 8000 ms, then 15000 ms, because 16000 is capped.
        long delay = activity.retryDelay;
        activity.retryDelay = Math.min(2L * delay, 15000L);
        // Kept in listRetry so that onStart can post it again after onStop has removed every
        // retryHandler callback; loadChannels sets the field back to null when a load starts.
        activity.listRetry = new DispatchTask(activity, 11, categories);
        activity.retryHandler.postDelayed(activity.listRetry, delay);
    }

    /**
     * Does nothing when there is no player or the activity is finishing; otherwise it shows the
     * final toast or schedules exactly one SeekToLiveTask.
     */
    public static void retryPlayback(LiveActivity activity, boolean isImmediate) {
        if (activity.player != null && !activity.isFinishingOrDestroyed()) {
            int retryCount = activity.retryCount;
            if (retryCount >= MAX_RETRIES) {
                Toast.makeText(activity,
                        "en".equals(Functions.language) ? "Channel unavailable, try again later." : "القناة غير متاحة حالياً",
                        Toast.LENGTH_LONG).show();
            } else {
                // First immediate retry runs at once; later retries back off
                long jitter = (isImmediate && retryCount == 0) ? 0 : Math.min(MAX_DELAY, 1000L * (1L << Math.min(retryCount, 4)));
                // The count is incremented before it is passed on, so the first retry is attempt
                // 1. Worked delays for non-immediate calls at retryCount 0 to 4: 1000, 2000, 4000
                // and 8000 ms, then 10000 ms, because 1000 << 4 = 16000 is capped by MAX_DELAY. An
                // immediate call at retryCount 0 waits 0 ms.
                int attempt = ++activity.retryCount;
                int currentToken = activity.loadToken;
                Handler handler = activity.retryHandler;
                // Removing everything queued on retryHandler leaves only the new playback retry
                // pending, and this also drops a waiting channel-list retry posted on the same
                // handler.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new SeekToLiveTask(activity, currentToken, attempt, isImmediate), jitter);
            }
        }
    }

    /** Max CPU frequency (MHz) across all cores, read from sysfs. */
    public static int readMaxCpuFreqMhz() {
        // Reads each core's cpuinfo_max_freq in kHz and keeps the largest; for example, 1800000
        // kHz returns 1800 MHz. A core whose file is missing or unparsable is skipped, and the
        // method returns 0 when no file could be read.
        int cores = Runtime.getRuntime().availableProcessors();
        int maxKhz = 0;
        for (int i = 0; i < cores; i++) {
            String path = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                String line = reader.readLine();
                if (line != null) {
                    // trim removes the trailing newline before parsing; a parse failure is caught
                    // below, and only that core is skipped.
                    maxKhz = Math.max(maxKhz, Integer.parseInt(line.trim()));
                }
            } catch (Exception ignored) {
            }
        }
        // Integer division truncates, so 1399999 kHz becomes 1399 MHz.
        return maxKhz / 1000;
    }

    /**
     * Wraps the base context with DensityContext.applyDensity before the activity uses it: a TV
     * whose screen height is 720 gets 210, any other TV gets 240, and every non-TV device gets
     * 400.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(DensityContext.applyDensity(base,
                Functions.isTv.booleanValue() ? (Functions.screenHeight == 720 ? 210 : 240) : 400));
    }

    /**
     * Does nothing until both the player and its view exist; initPlayer calls it right after
     * creating the player, so a mode chosen earlier takes effect.
     */
    public final void applyResizeMode() {
        if (player != null && playerView != null) {
            if (scaleMode.equalsIgnoreCase("fill")) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            } else if (scaleMode.equalsIgnoreCase("fit")) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else if (scaleMode.equalsIgnoreCase("zoom")) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        }
    }

    /**
     * Clears a non-empty search field, re-marks the selected category row, then rebuilds and
     * re-highlights the channel list. suppressText is true only while the field is being cleared
     * from code.
     */
    public final void refreshGrid() {
        if (categoryAdapter == null) {
            return;
        }
        if (!searchInput.getText().toString().isEmpty()) {
            suppressText = true;
            searchInput.setText("");
            suppressText = false;
        }
        categoryAdapter.markSelected(selectedCategory);
        categoryAdapter.notifyDataSetChanged();
        // refreshVisibleList already ends with syncSelection, so the selection is synced twice on
        // this path.
        refreshVisibleList();
        syncSelection();
        if (filterDirty) {
            filterDirty = Boolean.FALSE;
        }
    }

    /**
     * Builds a new PIN dialog each time; the source tag (for example "chk_numsel" from arrow or
     * number selection) goes to PinConfirmClickListener together with the field and the error text
     * view.
     */
    public final void showPinDialog(String source) {
        pinDialog = new Dialog(this);
        pinDialog.setContentView(R.layout.custompin);
        pinDialog.setTitle("Enter PIN");

        Button okButton = (Button) pinDialog.findViewById(R.id.button2);
        EditText inputEditText = (EditText) pinDialog.findViewById(R.id.editTextText2);
        TextView errorMessageTv = (TextView) pinDialog.findViewById(R.id.textView25);

        // Disable OK button until input exists
        okButton.setEnabled(false);
        okButton.setVisibility(View.GONE);

        okButton.setOnClickListener(new PinConfirmClickListener(this, inputEditText, source, errorMessageTv, 0));
        inputEditText.setOnEditorActionListener(new ImeActionListener(okButton, 1));
        inputEditText.addTextChangedListener(new InputWatcher(1, okButton, inputEditText));
        inputEditText.setOnKeyListener(new KeyNavigationListener(inputEditText, 0, okButton));

        pinDialog.show();

        // Posted to the field instead of run directly, so it executes after show() has attached
        // the dialog's views.
        inputEditText.post(new ActionRunnable(inputEditText, 9));
    }

    public final boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Combines the immersive-sticky, fullscreen and hide-navigation flags with their layout
     * variants; onWindowFocusChanged applies them again each time focus returns.
     */
    public void fullScreenImmersive(View decorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Classifies the device into a performance tier (1 = low, 2 = medium, 3 = high)
     * from memory, CPU and API level. Cached after the first call.
     */
    public final int getDeviceTier() {
        // Worked example: 3072 MB total, memory class 256, 8 cores and not low-RAM gives 3,
        // because 3072 > 2560 and 256 > 192. A 1300 MHz CPU drops that to 2, and an API level
        // below N turns 2 into 1. A CPU reading of 0 (unreadable) leaves the level unchanged.
        int cached = deviceTier;
        if (cached != 0) {
            return cached;
        }

        int tier = 1;
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            long memMb = mi.totalMem / 1048576L;
            int classMb = am.getMemoryClass();
            int cores = Runtime.getRuntime().availableProcessors();
            int cpuMhz = readMaxCpuFreqMhz();
            boolean lowRam = am.isLowRamDevice();

            int level;
            if (!lowRam && memMb > 1536L && classMb > 128 && cores > 2) {
                level = (memMb > 2560L && classMb > 192) ? 3 : 2;
            } else {
                level = 1;
            }
            // A slow CPU lowers the tier by one step
            if (cpuMhz > 0 && cpuMhz < 1400) {
                level = (level == 3) ? 2 : 1;
            }
            // Below API N, level 3 becomes 2 and any other level becomes 1, applied after the CPU
            // step.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                level = (level != 3) ? 1 : 2;
            }
            FragmentUtils.priorityName(level);

            tier = level;
        } catch (Exception ignored) {
        }
        // Stored even when an exception left the tier at 1, so later calls return 1 without
        // measuring again.
        deviceTier = tier;
        return tier;
    }

    /**
     * Uses the window token of the given view, so any attached view in the window works; it does
     * nothing when the service is missing.
     */
    public void hideKeyboard(View decorView) {
        InputMethodManager inputMethodManager = (InputMethodManager) decorView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Linear search of channelAdapter for a row whose seriesId equals streamId; it returns the row
     * position, or null when the adapter is missing or no row matches. Objects.equals makes a null
     * streamId match only a null seriesId.
     */
    public final Integer findStreamPosition(Integer streamId) {
        if (channelAdapter == null) {
            return null;
        }
        for (int index = 0; index < channelAdapter.getCount(); index++) {
            StreamItem stream = (StreamItem) channelAdapter.getItem(index);
            if (Objects.equals(streamId, stream.seriesId)) {
                return index;
            }
        }
        return null;
    }

    /**
     * Same search over categoryAdapter: it maps a category id to its row. In demo mode, for
     * example, -1 maps to row 0, the "ALL" row.
     */
    public final Integer findChannelPosition(Integer streamId) {
        if (categoryAdapter == null) {
            return null;
        }
        for (int index = 0; index < categoryAdapter.getCount(); index++) {
            StreamItem stream = (StreamItem) categoryAdapter.getItem(index);
            if (Objects.equals(streamId, stream.seriesId)) {
                return index;
            }
        }
        return null;
    }

    // Second BACK press within 2 s leaves the screen
    public final void confirmExit() {
        // A press more than 2000 ms after the last one records the time and shows the toast. A
        // press at t + 1500 exits, while one at t + 2500 shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPress > 2000L) {
            lastBackPress = System.currentTimeMillis();
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        } else if (Functions.demoMode) {
            // In demo mode the whole process is killed instead of only finishing this activity.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            finish();
        }
    }

    /**
     * The first call builds the player and its view; every call, including the first, then bumps
     * loadToken, resets retries and replaces the media item with streamUrl.
     */
    public final void initPlayer() {
        // Records which category the playing stream came from, for the check in syncSelection.
        loadedCategory = selectedCategory;

        if (player == null) {
            playerView = (PlayerView) findViewById(R.id.player_view);
            playerView.setUseController(false);
            playerView.setKeepContentOnPlayerReset(true);

            m.a_2 renderersFactory = new m.a_2(this);
            renderersFactory.b = 1;
            renderersFactory.k = true;

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            // Below the top tier, limit video to 1920x1080
            if (getDeviceTier() != 3) {
                DefaultTrackSelector.Parameters cur = (DefaultTrackSelector.Parameters) trackSelector.parametersReference.get();
                SparseArray overrides = new SparseArray<>();
                for (int index = 0; index < cur.selectionOverrides.size(); index++) {
                    overrides.put(cur.selectionOverrides.keyAt(index), new HashMap<>((Map) cur.selectionOverrides.valueAt(index)));
                }
                SparseBooleanArray disabled = cur.rendererDisabledFlags.clone();
                trackSelector.setParameters(new DefaultTrackSelector.Parameters(1920, 1080, cur.maxVideoFrameRate, cur.maxVideoBitrate, cur.minVideoWidth, cur.minVideoHeight, cur.minVideoFrameRate, cur.minVideoBitrate, cur.exceedVideoConstraintsIfNecessary, cur.allowVideoMixedMimeTypeAdaptiveness, cur.allowVideoNonSeamlessAdaptiveness,
                        cur.viewportWidth, cur.viewportHeight, cur.viewportOrientationMayChange, cur.preferredVideoMimeTypes, cur.preferredAudioLanguages, cur.preferredAudioRoleFlags, cur.maxAudioChannelCount, cur.maxAudioBitrate, cur.exceedAudioConstraintsIfNecessary, cur.allowAudioMixedMimeTypeAdaptiveness, cur.allowAudioMixedSampleRateAdaptiveness, cur.allowAudioMixedChannelCountAdaptiveness, cur.preferredAudioMimeTypes,
                        cur.preferredTextLanguages, cur.preferredTextRoleFlags, cur.selectUndeterminedTextLanguage, cur.disabledTextTrackSelectionFlags, cur.forceLowestBitrate, cur.forceHighestSupportedBitrate, cur.exceedRendererCapabilitiesIfNecessary, cur.tunnelingEnabled, cur.allowMultipleAdaptiveSelections, overrides, disabled));
            }

            N1.f_2 httpFactory = new N1.f_2(2);
            httpFactory.n = r_2.B(this);
            int minBufferMs = 15000;
            httpFactory.k = 15000;
            httpFactory.l = 15000;
            httpFactory.b = true;

            c0_2 builder = new c0_2(this, renderersFactory);
            y2.a_2.k(!builder.q);
            builder.d = trackSelector;

            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            int classHeapMb;
            // The large memory class is used only when the manifest sets the large-heap flag; the
            // budget examples below assume 192 MB.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                classHeapMb = am.getLargeMemoryClass();
            } else {
                classHeapMb = am.getMemoryClass();
            }
            int tier = getDeviceTier();

            // Memory is low when flagged, near the kill threshold or under 250 MB free
            boolean lowMemory;
            try {
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(mi);
                long availMem = mi.availMem;
                long availMb = availMem / 1048576L;
                // Worked example: a 200 MB threshold with 280 MB available counts as low, because
                // 280 < 300 (1.5 × threshold). Any exception while reading counts as low as well.
                lowMemory = mi.lowMemory || availMem < (long) (mi.threshold * 1.5) || availMb < 250L;
            } catch (Exception e) {
                lowMemory = true;
            }

            int tierIndex = DeviceLevels.index(tier);
            int bufferForPlaybackAfterRebufferMs = 3000;
            int bufferForPlaybackMs = 1500;
            int targetBufferMb;
            int maxBufferMs;
            // Three profiles chosen by DeviceLevels.index(tier): index 0 uses 12 MB and 8–15 s;
            // index 1 uses the heap/8 clamped to 16–24 MB and 10–20 s; any other index uses the
            // heap/6 clamped to 24–48 MB and 15–30 s, with 2 s and 4 s start thresholds. With a
            // 192 MB heap this gives 24 MB for index 1 and 32 MB for the top profile.
            if (tierIndex != 0) {
                if (tierIndex != 1) {
                    targetBufferMb = Math.max(24, Math.min(48, classHeapMb / 6));
                    maxBufferMs = 30000;
                    bufferForPlaybackMs = 2000;
                    bufferForPlaybackAfterRebufferMs = 4000;
                } else {
                    targetBufferMb = Math.max(16, Math.min(24, classHeapMb / 8));
                    minBufferMs = 10000;
                    maxBufferMs = 20000;
                }
            } else {
                targetBufferMb = 12;
                maxBufferMs = 15000;
                minBufferMs = 8000;
            }
            if (lowMemory) {
                // Low memory halves the byte target, but never below 8 MB, and caps the durations;
                // for example, 32 MB and 15–30 s become 16 MB and 8–12 s.
                targetBufferMb = Math.max(8, targetBufferMb / 2);
                minBufferMs = Math.min(minBufferMs, 8000);
                maxBufferMs = Math.min(maxBufferMs, 12000);
            }
            FragmentUtils.priorityName(tier);

            i_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            i_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            i_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            i_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            i_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
            i_2.a(0, 0, "backBufferDurationMs", "0");

            x2.k_2 allocator = new x2.k_2();
            // The target is passed in bytes: megabytes × 1048576, so 16 MB becomes 16777216.
            i_2 loadControl = new i_2(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs, targetBufferMb * 1048576);
            y2.a_2.k(!builder.q);
            builder.f = loadControl;

            b2.k_2 mediaSourceFactory = new b2.k_2(new j0.a_2(this, httpFactory), new h_2());
            y2.a_2.k(!builder.q);
            builder.e = mediaSourceFactory;
            y2.a_2.k(!builder.q);
            builder.q = true;

            player = new e0_2(builder);
            player.T();
            playerView.setPlayer(player);
            player.p(dispatcher);

            applyResizeMode();
        }

        // A new loadToken and a zero retry count start each load, and the retryHandler queue is
        // emptied, so retries and list retries scheduled for the previous stream are dropped.
        loadToken++;
        retryCount = 0;
        retryHandler.removeCallbacksAndMessages(null);

        // Set the media item
        Collections.emptyList();
        Collections.emptyMap();
        List streamKeys = Collections.emptyList();
        List subtitles = Collections.emptyList();
        // streamUrl must have been set by loadChannel first; the MIME type passed with it comes
        // from Functions.getMimeType.
        Uri uri = Uri.parse(streamUrl);
        String mimeType = Functions.getMimeType(streamUrl);

        String uriString;
        y1.E_2 properties;
        if (uri != null) {
            properties = new y1.E_2(uri, mimeType, null, null, streamKeys, subtitles);
            uriString = uri.toString();
        } else {
            uriString = null;
            properties = null;
        }

        // requireNonNull throws when the URI could not be built; loadChannel catches and swallows
        // that exception.
        y1.F_2 mediaItem = new y1.F_2(Objects.requireNonNull(uriString), new C_2(Long.MIN_VALUE), properties,
                new D_2(e0_2.TIME_UNSET, e0_2.TIME_UNSET, e0_2.TIME_UNSET, -Float.MAX_VALUE, -Float.MAX_VALUE),
                new G_2());

        e0_2 activePlayer = player;
        activePlayer.W();
        y1.r_2 impl = activePlayer.m;
        // The media item is wrapped in a one-element list and converted item by item before impl.O
        // receives the result.
        List items = Collections.singletonList(mediaItem);
        ArrayList sources = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            y1.F_2 item = (y1.F_2) items.get(index);
            sources.add(impl.u.a(item));
        }
        impl.O(sources);

        player.r(0);
        player.d(true);
        player.b();
    }

    /**
     * Taps and the centre key act on the first overlay that is open, in this order: the info panel
     * is hidden, a typed number is applied at once, the volume overlay is closed, and only when
     * none is open is the channel panel toggled.
     */
    public void lyeclick(View view) {
        if (infoPanel.getVisibility() == View.VISIBLE) {
            infoHandler.removeCallbacksAndMessages(null);
            infoPanel.setVisibility(View.GONE);
            infoVisible = false;
        } else if (numberText.isShown()) {
            Handler handler = numberHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            applyNumberInput();
        } else if (volumeOverlay.isShown()) {
            volumeHandler.removeCallbacksAndMessages(null);
            volumeOverlay.setVisibility(View.GONE);
            volumeVisible = false;
            idleTicks = 0;
        } else {
            toggleChannelPanel();
        }
    }

    /**
     * When the chosen id equals lastSelectedId, the channel is already playing, so only the panel
     * is opened, and only if the info panel is hidden. Otherwise it records the id and the row and
     * posts LiveActionRunnable kind 2 after 100 ms.
     */
    public final void onChannelChanged() {
        requestedIndex = currentItem.seriesId;
        if (lastSelectedId == requestedIndex.intValue()) {
            if (!infoVisible) {
                toggleChannelPanel();
            }
            return;
        }
        lastSelectedId = currentItem.seriesId;
        selectedIndex = pendingIndex;
        statusHandler.postDelayed(new LiveActionRunnable(this, 2), 100L);
    }

    /**
     * Returns at once if the activity is finishing. Otherwise it empties Functions.channels and
     * the copies list before the request, so the lists stay empty until the response arrives.
     */
    public final void loadChannels(String categories) {
        if (isFinishingOrDestroyed()) {
            return;
        }

        listRetry = null;
        Functions.channels = new ArrayList<>();
        Functions.channelCopies = new ArrayList<>();

        b_2 requestBuilder = new b_2(1);
        requestBuilder.e();
        ((B5.t_2) requestBuilder.m).a("accept", "application/json");
        ((B5.t_2) requestBuilder.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((B5.t_2) requestBuilder.m).a("Referer", "https://www.google.com/");

        // Query built from serverUrl, user id, URL-encoded username and password, action=live_all
        // and the comma-separated category ids made in onCreate.
        requestBuilder.i(Functions.serverUrl + "portal_api.php?user_id=" + Functions.userId + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password) +
                "&action=live_all&categories=" + categories);
        B5.C_2 httpRequest = requestBuilder.b();

        // One shared HTTP client for all requests
        if (httpClient == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both passed the outer test from building two clients.
            synchronized (LiveActivity.class) {
                if (httpClient == null) {
                    B5.z_2 builder = new B5.z_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.a(15L, unit);
                    builder.c(30L, unit);
                    builder.d(unit);
                    builder.b(Collections.singletonList(B_2.HTTP_1_1));
                    builder.i = true;
                    builder.h = true;
                    builder.f = true;
                    httpClient = new A_2(builder);
                }
            }
        }

        // Sent asynchronously; the categories string is passed to the ActivityRef handler of kind
        // 21.
        new F5.i_2(httpClient, httpRequest).e(new ActivityRef(this, categories, 21, false));
    }

    /**
     * Bar width = volume × trackWidth / maxVolume; for example, a 300 px track, max 15 and volume
     * 10 give 200 px. Pressing up at 15 computes 16, fails the bound and changes nothing, and
     * pressing down at 0 likewise stops at 0. With apply false, only the bar is redrawn.
     */
    public final void adjustVolume(String direction, boolean apply) {
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int width = findViewById(R.id.progress_track).getLayoutParams().width;
        if (direction.equals("up")) {
            if (apply) {
                streamVolume++;
            }
            if (streamVolume <= maxVolume || !apply) {
                if (apply) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
                }
                ViewGroup.LayoutParams layoutParams = volumeBar.getLayoutParams();
                layoutParams.width = Math.min(streamVolume, maxVolume) * width / maxVolume;
                volumeBar.setLayoutParams(layoutParams);
            }
        } else if (direction.equals("down")) {
            if (apply) {
                streamVolume--;
            }
            if (streamVolume >= 0 || !apply) {
                if (apply) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
                }
                ViewGroup.LayoutParams layoutParams = volumeBar.getLayoutParams();
                layoutParams.width = Math.max(streamVolume, 0) * width / maxVolume;
                volumeBar.setLayoutParams(layoutParams);
            }
        } else if (direction.equals("set")) {
            ViewGroup.LayoutParams layoutParams = volumeBar.getLayoutParams();
            layoutParams.width = streamVolume * width / maxVolume;
            volumeBar.setLayoutParams(layoutParams);
        }
        // Only up and down show the overlay, and only while the channel panel is hidden. The first
        // press posts the countdown, and presses while it is visible just reset idleTicks.
        if (!direction.equals("set")) {
            if (channelPanel.getVisibility() == View.GONE) {
                volumeOverlay.setVisibility(View.VISIBLE);
            }
            if (!volumeVisible) {
                volumeVisible = true;
                idleTicks = 0;
                volumeHandler.postDelayed(new CountdownTask(this, 0), 1000L);
            } else {
                idleTicks = 0;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature and the window flags are set before super.onCreate and
        // setContentView, because a window feature cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build());

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Sets ViewConfiguration's private sHasPermanentMenuKey to false through reflection; any
        // failure, such as a missing field, is ignored.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            // Ignore
        }

        // Phones and tablets are locked to sensor landscape except on API 26 (O); TVs keep their
        // orientation.
        super.onCreate(savedInstanceState);
        if (!Functions.isTv && (Build.VERSION.SDK_INT != Build.VERSION_CODES.O))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_live);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent it = getIntent();
        requestedIndex = it.getIntExtra("index", 0);
        selectedCategory = it.getIntExtra("category", 0);

        rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);
        rootLayout.setVisibility(View.VISIBLE);
        searchInput = (EditText) findViewById(R.id.searchEditText);
        channelPanel = (LinearLayout) findViewById(R.id.channel_panel);
        categoryContainer = (RelativeLayout) findViewById(R.id.category_container);
        channelList = (ListView) findViewById(R.id.channel_list_view);
        categoryList = (ListView) findViewById(R.id.category_list_view);
        numberText = (TextView) findViewById(R.id.number_text);
        volumeOverlay = findViewById(R.id.volume_overlay);
        volumeBar = (ImageView) findViewById(R.id.volume_bar);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Draws the volume bar for the current volume without changing it or showing the overlay.
        adjustVolume("set", false);

        infoPanel = (LinearLayout) findViewById(R.id.info_panel);
        infoPanel.setVisibility(View.GONE);
        channelNameText = (TextView) findViewById(R.id.channel_name_text);
        programText = (TextView) findViewById(R.id.program_text);
        logoImage = (ImageView) findViewById(R.id.logo_image);
        RelativeLayout panel = (RelativeLayout) findViewById(R.id.channel_remove_panel);
        backButton = (ImageView) findViewById(R.id.backButton);
        actionButton = (Button) findViewById(R.id.action_button);
        // A TV shows the action button and a touch device shows the back button; both use
        // ScaleModeClickListener, with kinds 0 and 1.
        if (Functions.isTv)
            actionButton.setVisibility(View.VISIBLE);
        else backButton.setVisibility(View.VISIBLE);

        actionButton.setOnClickListener(new ScaleModeClickListener(this, 0));
        backButton.setOnClickListener(new ScaleModeClickListener(this, 1));

        if (Functions.isTablet() && Functions.densityOverride)
            Functions.applyDensity(280, this);

        // TV widths in dp depend on screen height: 720-pixel screens get 300 and 500, others 400
        // and 600, and 720-pixel screens also get a 150 dp info panel.
        if (Functions.isTv) {
            ViewGroup.LayoutParams categoryLayoutParams = categoryContainer.getLayoutParams();
            categoryLayoutParams.width = Functions.dpToPx(Functions.screenHeight == 720 ? 300 : 400, this);
            categoryContainer.setLayoutParams(categoryLayoutParams);

            ViewGroup.LayoutParams channelLayoutParams = channelList.getLayoutParams();
            channelLayoutParams.width = Functions.dpToPx(Functions.screenHeight == 720 ? 500 : 600, this);
            channelList.setLayoutParams(channelLayoutParams);

            if (Functions.screenHeight == 720) {
                ViewGroup.LayoutParams infoLayoutParams = infoPanel.getLayoutParams();
                infoLayoutParams.height = Functions.dpToPx(150, this);
                infoPanel.setLayoutParams(infoLayoutParams);
            }

        } else {
            // Touch layouts share the row by weight: 3.2 for categories, 4.1 for channels and 1.0
            // for the remove panel.
            LinearLayout.LayoutParams categoryLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3.2f);
            categoryContainer.setLayoutParams(categoryLayoutParams);

            LinearLayout.LayoutParams channelLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4.1f);
            channelList.setLayoutParams(channelLayoutParams);

            LinearLayout.LayoutParams remPanelLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            panel.setLayoutParams(remPanelLayoutParams);

            ViewGroup.LayoutParams infoLayoutParams = infoPanel.getLayoutParams();
            infoLayoutParams.height = (int) getResources().getDimension(R.dimen.bottom_panel_height);
            infoPanel.setLayoutParams(infoLayoutParams);

            LinearLayout.LayoutParams channelNameTextLayoutParams = (LinearLayout.LayoutParams) channelNameText.getLayoutParams();
            channelNameTextLayoutParams.setMargins((int) getResources().getDimension(R.dimen.bottom_panel_text_margin), channelNameTextLayoutParams.topMargin, channelNameTextLayoutParams.rightMargin, channelNameTextLayoutParams.bottomMargin);
            channelNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(getResources().getDimension(R.dimen.bottom_panel_text_size)));

            LinearLayout.LayoutParams programTextLayoutParams = (LinearLayout.LayoutParams) programText.getLayoutParams();
            programTextLayoutParams.setMargins(programTextLayoutParams.leftMargin, programTextLayoutParams.topMargin, (int) getResources().getDimension(R.dimen.program_text_margin), programTextLayoutParams.bottomMargin);
            programText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(getResources().getDimension(R.dimen.bottom_panel_text_size)));
        }

        // Demo mode fills Functions.channels, Functions.categories and their id maps from the JSON
        // below instead of calling the server.
        if (Functions.demoMode) {
            // Built-in sample channel list
            rootLayout.setVisibility(View.GONE);
            Functions.channels = new ArrayList<>();
            Functions.channelCopies = new ArrayList<>();
            Functions.categories = new ArrayList<>();
            try {
                String jsonString = "{\"list\":[{\"id\":1,\"name\":\"KTV 1\",\"img\":\"https://static.wikia.nocookie.net/logopedia/images/c/c1/KuwaitTV.svg/revision/latest/scale-to-width-down/250?cb=20240313112928\",\"url\":\"https://kwtktv1ta.cdn.mangomolo.com/ktv1/smil:ktv1.stream.smil/chunklist_b3500000_t64NzIwcA==.m3u8\"},{\"id\":2,\"name\":\"KTV 2\",\"img\":\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRBOg0Rq1wh4FcFfIFp7OYClj2zit1DxIWVXnJOZZiJDQ&s=10\",\"url\":\"https://kwtktv2ta.cdn.mangomolo.com/ktv2/smil:ktv2.stream.smil/chunklist_b1500000_t64NzIwcA==.m3u8\"},{\"id\":3,\"name\":\"Qatar TV 1\",\"img\":\"https://m.thepeninsulaqatar.com/get/maximage/20220816_1660678742-789.jpg?1660678742\",\"url\":\"https://qatartv.akamaized.net/hls/live/20000609/qtv1/master.m3u8\"},{\"id\":4,\"name\":\"Qatar TV The Holy Quran\",\"img\":\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRLSEuTMG9j-DUTIlNQ-DZfQI9SqLNFUX5K3HZuRLgdmQ&s\",\"url\":\"https://qatartv.akamaized.net/hls/live/20000612/qtvquran/master.m3u8\"},{\"id\":5,\"name\":\"Al Arabiya\",\"img\":\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS2LhWbR6aKYjU8gR9dj4gOgwq0SEh9BNYRqQ&s\",\"url\":\"https://live.alarabiya.net/alarabiapublish/alarabiya.smil/alarabiapublish/alarabiya_720p/chunks.m3u8\"},{\"id\":6,\"name\":\"Al Jazeera Mubasher\",\"img\":\"https://i.imgur.com/xx6uOhZ.png\",\"url\":\"https://live-hls-web-aja.getaj.net/AJA/02.m3u8\"}],\"cate\":[{\"id\":1,\"name\":\"Kuwait\",\"list\":[0,1]},{\"id\":2,\"name\":\"Qatar\",\"list\":[2,3]},{\"id\":3,\"name\":\"News\",\"list\":[4,5]}]}";
                Functions.liveJson = new JSONObject(jsonString);
                JSONArray jsonArray = new JSONArray(Functions.liveJson.getString("list"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    StreamItem streamItem = new StreamItem();
                    // index is the item's position in Functions.channels, and category "list"
                    // entries refer to these positions and not to ids.
                    streamItem.index = i;
                    streamItem.votes = 0;
                    streamItem.views = 0;
                    streamItem.cast = jsonObject.getString("img");
                    streamItem.seriesId = jsonObject.getInt("id");
                    streamItem.title = jsonObject.getString("name");
                    streamItem.url = jsonObject.getString("url");

                    Functions.channelsById.put(streamItem.seriesId, streamItem);
                    Functions.channels.add(streamItem);
                }
                for (StreamItem channel : Functions.channels) {
                    Functions.channelCopies.add(channel.clone());
                }

                /// add all channels
                StreamItem category = new StreamItem();
                // Synthetic "ALL" category with id -1; its runtime holds the number of channels.
                category.seriesId = -1;
                category.votes = 1;
                category.views = 0;
                category.runtime = Functions.channels.size();
                category.title = "ALL";
                Functions.categories.add(category);
                Functions.categoriesById.put(category.seriesId, category);

                // The first channel is cloned into currentItem, so the loadChannel call below
                // plays that channel's URL, whatever requestedIndex holds.
                currentItem = Functions.channels.get(0).clone();

                JSONArray arrayCate = Functions.liveJson.getJSONArray("cate");
                for (int i = 0; i < arrayCate.length(); i++) {
                    JSONObject jsonObject = arrayCate.getJSONObject(i);

                    category = new StreamItem();
                    category.index = i;
                    category.seriesId = Integer.parseInt(jsonObject.getString("id"));
                    category.title = jsonObject.getString("name");

                    category.views = 0;
                    category.votes = 0;
                    category.relatedItems = new ArrayList<>();
                    JSONArray subarray = jsonObject.getJSONArray("list");
                    for (int j = 0; j < subarray.length(); j++) {
                        // Each list entry is a position in Functions.channels; refreshVisibleList
                        // skips any position outside the list.
                        category.relatedItems.add(Integer.valueOf(subarray.get(j).toString().trim()));
                    }
                    category.runtime = subarray.length();

                    Functions.categories.add(category);
                    Functions.categoriesById.put(category.seriesId, category);
                }

                for (StreamItem channel : Functions.categories) {
                    categories.add(channel.clone());
                }

                // votes works as the selected marker: it is cleared on the "ALL" row and then set
                // on the selectedCategory row.
                categories.get(0).votes = 0;

                pendingCategory = -1;
                currentCategory = -1;

                loadChannel(requestedIndex);

                /// fill the list view

                if (selectedCategory >= categories.size())
                    selectedCategory = 0;

                categories.get(selectedCategory).votes = 1;

                categoryAdapter = new ChannelListAdapter(this, this, 1);
                categoryAdapter.addAll(categories);
                categoryList.setAdapter(categoryAdapter);
                categoryList.setSelection(selectedCategory);

                channelAdapter = new ChannelListAdapter(this, this, 0);
                channelList.setAdapter(channelAdapter);

                refreshVisibleList();
                channelList.requestFocus();

                // The first listed channel becomes lastSelectedId, so choosing it again only opens
                // the panel.
                if (channelAdapter.getCount() > 0) {
                    lastSelectedId = ((StreamItem) channelAdapter.getItem(0)).seriesId;
                }

            } catch (Exception e) {
            }
        } else {
            /// load categories
            ArrayList<String> parts = new ArrayList<>();
            // Joins every known category id with commas; for example, ids 5, 7 and 9 give "5,7,9",
            // and no categories give the empty string.
            for (StreamItem channel : Functions.categories) {
                parts.add(String.valueOf(channel.seriesId));
            }
            StringBuilder categories = new StringBuilder();
            for (Iterator<String> iterator = parts.iterator(); iterator.hasNext(); ) {
                categories.append(iterator.next());
                if (iterator.hasNext()) {
                    categories.append(',');
                }
            }
            loadChannels(categories.toString());
        }

        // The listener kinds separate the search field (0), the category list (1) and the channel
        // list (2) inside the shared KeyNavListener.
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        searchInput.setOnEditorActionListener(new ImeActionListener(this, 0));
        searchInput.setOnKeyListener(new KeyNavListener(this, 0));
        categoryList.setOnItemLongClickListener(new ItemLongClickListener(this, 0));
        categoryList.setOnKeyListener(new KeyNavListener(this, 1));
        categoryList.setOnTouchListener(new ActivityTouchListener(this, 0));
        categoryList.setOnItemClickListener(new ListItemClickListener(this, 0));
        channelList.setOnItemLongClickListener(new ItemLongClickListener(this, 1));
        channelList.setOnKeyListener(new KeyNavListener(this, 2));
        channelList.setOnTouchListener(new ActivityTouchListener(this, 1));
        channelList.setOnItemClickListener(new ListItemClickListener(this, 1));
    }

    /**
     * Clears liveActive, cancels every handler and the pending number countdown, and closes the
     * PIN dialog before releasing the player, so no delayed task touches a released player. The
     * view's player is set to null last.
     */
    @Override
    public final void onDestroy() {
        Functions.liveActive = Boolean.FALSE;
        retryHandler.removeCallbacksAndMessages(null);
        infoHandler.removeCallbacksAndMessages(null);
        logoHandler.removeCallbacksAndMessages(null);
        volumeHandler.removeCallbacksAndMessages(null);
        statusHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        Handler handler = numberHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dialogHandler.removeCallbacksAndMessages(null);
        pinHandler.removeCallbacksAndMessages(null);
        Dialog dialog = pinDialog;
        if (dialog != null && dialog.isShowing()) {
            pinDialog.dismiss();
        }
        e0_2 activePlayer = player;
        if (activePlayer != null) {
            activePlayer.n(dispatcher);
            player.U();
            player.N();
            player = null;
        }
        PlayerView view = playerView;
        if (view != null) {
            view.setPlayer(null);
        }
        super.onDestroy();
    }

    /**
     * Handles keys on release. Without a channel adapter only BACK does something. With the panel
     * hidden, up and down switch channels, left and right change the volume, digits build a number
     * and the centre key calls lyeclick. With the panel open, up and down wrap the list and BACK
     * closes it.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        char digit = (char) event.getUnicodeChar();
        if (channelAdapter == null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmExit();
            }
            return super.onKeyDown(keyCode, event);
        }
        if (channelPanel.getVisibility() == View.GONE) {
            // Up/down switch to the next or previous channel
            if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                    && !numberText.isShown() && !volumeOverlay.isShown()) {
                // Up moves to selectedIndex + 1 and down to selectedIndex - 1; a target outside 0
                // to count - 1 is ignored.
                Integer current = selectedIndex;
                if (current != null) {
                    int channelIndex = current;
                    int position;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        position = channelIndex + 1;
                    } else {
                        position = channelIndex - 1;
                    }
                    if (position >= 0 && position <= channelAdapter.getCount() - 1) {
                        pendingSelectIndex = position;
                        currentItem = (StreamItem) channelAdapter.getItem(position);
                        // A channel with views == 1 opens the PIN dialog unless pinUnlocked is
                        // set; choosing any other channel clears pinUnlocked, so the next locked
                        // channel asks again.
                        if (currentItem.views.intValue() == 1) {
                            if (!Functions.pinUnlocked) {
                                showPinDialog("chk_numsel");
                            } else {
                                selectedIndex = pendingSelectIndex;
                                showChannelInfo(true);
                            }
                        } else {
                            Functions.pinUnlocked = Boolean.FALSE;
                            selectedIndex = pendingSelectIndex;
                            showChannelInfo(true);
                        }
                    }
                }
            }
            // Left and right are consumed here only when no number entry and no info panel are
            // showing.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!numberText.isShown() && !infoVisible) {
                    adjustVolume("down", true);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !numberText.isShown() && !infoVisible) {
                adjustVolume("up", true);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                lyeclick(null);
            }
            // Digit keys build a channel number of up to five digits
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !volumeOverlay.isShown() && !infoVisible) {
                // A leading 0 is ignored, so entries never start with zero. Later digits append
                // while the entry has at most four characters, which caps it at five; for example,
                // pressing 1, 2 and 3 gives "123".
                if (numberInput.equals("")) {
                    if (digit != '0') {
                        numberText.setVisibility(View.VISIBLE);
                        digitTicks = 0;
                        numberInput = String.valueOf(digit);
                        numberText.setText(numberInput);
                        if (numberHandler == null) {
                            numberHandler = new Handler(Looper.getMainLooper());
                        }
                        numberHandler.removeCallbacksAndMessages(null);
                        numberHandler.postDelayed(new CountdownTask(this, 1), 1000L);
                    }
                } else if (numberInput.length() <= 4) {
                    numberInput = numberInput + digit;
                    digitTicks = 0;
                    numberText.setText(numberInput);
                }
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmExit();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // A second up press on the first item wraps to the last one
            if (channelList.isFocused()) {
                // Because this runs on key release, the list has already moved: the first UP that
                // lands on row 0 arms atTop, and the next UP still on row 0 jumps to the last row.
                if (channelList.getSelectedItemPosition() != 0) {
                    atTop = false;
                }
                if (atTop) {
                    atTop = false;
                    channelList.setSelection(channelAdapter.getCount() - 1);
                }
                if (channelList.getSelectedItemPosition() == 0) {
                    atTop = true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // A second down press on the last item wraps to the first one
            if (channelList.isFocused()) {
                // Mirror of the UP case: arriving on the last row arms atBottom, and pressing DOWN
                // there again selects row 0.
                if (channelList.getSelectedItemPosition() + 1 != channelAdapter.getCount()) {
                    atBottom = false;
                }
                if (atBottom) {
                    atBottom = false;
                    channelList.setSelection(0);
                }
                if (channelList.getSelectedItemPosition() + 1 == channelAdapter.getCount()) {
                    atBottom = true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BACK with the panel open closes the panel instead of leaving the screen.
            toggleChannelPanel();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When returning with an existing player and stream, it starts a fresh load generation (new
     * loadToken, zero retries) before restarting playback through the player.
     */
    @Override
    public final void onStart() {
        super.onStart();
        e0_2 activePlayer = player;
        if (activePlayer != null && streamUrl != null) {
            loadToken++;
            retryCount = 0;
            activePlayer.i(activePlayer.B(), e0_2.TIME_UNSET);
            player.b();
            player.d(true);
        }
        // onStop removed every retryHandler callback, so a channel-list retry still stored in
        // listRetry is posted again at once instead of after its delay.
        if (listRetry != null) {
            retryHandler.removeCallbacks(listRetry);
            retryHandler.post(listRetry);
        }
    }

    /**
     * Drops all pending playback and list retries while the screen is not visible; onStart posts
     * listRetry again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        retryHandler.removeCallbacksAndMessages(null);
        e0_2 activePlayer = player;
        if (activePlayer != null) {
            activePlayer.U();
        }
    }

    /**
     * Focus gain sends message 0 to uiHandler after 300 ms, replacing any earlier one, and
     * reapplies immersive mode; focus loss only removes the pending message.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Handler handler = uiHandler;
        if (hasFocus) {
            handler.removeMessages(0);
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
     * Chooses channels by currentCategory: -2 lists favourites by id, skipping unknown ids;
     * another id lists its relatedItems positions, skipping any out of range; null or -1 lists
     * every channel whose views value is 0. For example, category [2, 3] shows channel positions 2
     * and 3.
     */
    public final void refreshVisibleList() {
        if (channelAdapter == null) {
            return;
        }
        visibleChannels = new ArrayList<>();
        filteredItems = new ArrayList<>();

        if (currentCategory != null && currentCategory != -1) {
            if (currentCategory == -2) {
                for (Integer id : Functions.favoriteIds) {
                    StreamItem item = Functions.channelsById.get(id);
                    if (item != null) {
                        // Clones are listed, so setting favorite below never changes the shared
                        // Functions.channels entries.
                        visibleChannels.add(item.clone());
                    }
                }
            } else {
                StreamItem category = Functions.categoriesById.get(currentCategory);
                if (category != null && category.relatedItems != null) {
                    for (int index = 0; index < category.relatedItems.size(); index++) {
                        int itemIndex = category.relatedItems.get(index);
                        if (itemIndex >= 0 && itemIndex < Functions.channels.size()) {
                            visibleChannels.add(Functions.channels.get(itemIndex).clone());
                        }
                    }
                }
            }
        } else {
            for (StreamItem item : Functions.channels) {
                if (item.views.intValue() == 0) {
                    visibleChannels.add(item.clone());
                }
            }
        }

        if (Functions.favoriteIds != null) {
            for (StreamItem stream : visibleChannels) {
                if (Functions.favoriteIds.contains(stream.seriesId)) {
                    stream.favorite = Boolean.TRUE;
                }
            }
        }
        channelAdapter.clear();
        channelAdapter.addAll(visibleChannels);
        channelAdapter.notifyDataSetChanged();
        // The list is replaced before syncSelection looks up requestedIndex in it.
        syncSelection();
    }

    /**
     * Clears firstLoad, then builds streamUrl: in demo mode from currentItem, which must be set,
     * otherwise as liveUrl/username/password/index. Any exception, including one from initPlayer,
     * is swallowed and leaves the old stream playing.
     */
    public final void loadChannel(Integer index) {
        if (firstLoad) {
            firstLoad = Boolean.FALSE;
        }

        if (index == null) {
            return;
        }

        try {
            if (Functions.demoMode) {
                if (currentItem == null) {
                    return;
                }
                streamUrl = currentItem.url;
            } else
                streamUrl = Functions.liveUrl + "/" + Functions.username + "/" + Functions.password + "/" + index;

            initPlayer();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the count of the row at position 1 to the number of favourite ids; it needs at least
     * two rows and a favourites list.
     */
    public final void updateCountLabel() {
        ArrayAdapter adapter = categoryAdapter;
        if (adapter != null && adapter.getCount() >= 2 && Functions.favoriteIds != null) {
            StreamItem item = (StreamItem) categoryAdapter.getItem(1);
            item.runtime = Functions.favoriteIds.size();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Highlights the row of requestedIndex only when it is in the list and the playing stream came
     * from the selected category. The check for LiveActionRunnable kind 3, posted after 1 s, runs
     * even when no row is found.
     */
    public final void syncSelection() {
        selectedIndex = findStreamPosition(requestedIndex);
        if (selectedIndex != null && loadedCategory == selectedCategory) {
            channelAdapter.markSelected(selectedIndex);
            channelAdapter.notifyDataSetChanged();
            int channelIndex = selectedIndex;
            int firstVisibleItem = channelList.getFirstVisiblePosition();
            int lastVisibleItem = channelList.getLastVisiblePosition() - 1;
            // Scroll when the selection is off-screen and the panel is hidden or not yet scrolled
            if ((channelList.getSelectedItemPosition() != channelIndex ||
                    channelIndex < firstVisibleItem || channelIndex > lastVisibleItem)
                    && (channelPanel.getVisibility() == View.GONE || scrollOnShow)) {
                // Worked case: selection 40 with rows 10–25 visible gives a last-visible value of
                // 24 and scrolls. A row already selected and visible does not scroll, and while
                // the panel is open the list scrolls only while scrollOnShow is still set.
                channelList.setSelection(selectedIndex);
                scrollOnShow = Boolean.FALSE;
            }
        }
        statusHandler.postDelayed(new LiveActionRunnable(this, 3), 1000L);
    }

    /**
     * Hiding the panel also shows the channel info without starting the logo timer. Showing it
     * focuses the channel list and posts scrolls to the selected category and channel rows, which
     * run after layout.
     */
    public final void toggleChannelPanel() {
        hideKeyboard(searchInput);
        if (channelPanel.getVisibility() == View.VISIBLE) {
            channelPanel.setVisibility(View.GONE);
            showChannelInfo(false);
        } else {
            channelList.requestFocus();
            int categoryIndex = selectedCategory;
            categoryList.post(new ScrollToPositionTask(this, categoryIndex, 0));
            if (selectedIndex != null) {
                int channelIndex = selectedIndex;
                channelList.post(new ScrollToPositionTask(this, channelIndex, 1));
            }

            channelPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the info panel for the channel at selectedIndex. If the listed category is not
     * pendingCategory, or requestedIndex is not in the list, it first switches to
     * pendingCategory's row (row 0 when that row is not found) and rebuilds the list. Any
     * exception is swallowed.
     */
    public final void showChannelInfo(boolean isOsd) {
        hideKeyboard(searchInput);
        try {
            programText.setText("");
            if (infoPanel.getVisibility() == View.GONE)
                infoPanel.setVisibility(View.VISIBLE);

            // Switch the category list to the pending category first when needed
            if (!Objects.equals(currentCategory, pendingCategory) || findStreamPosition(requestedIndex) == null) {
                if (searchInput.getText().toString().length() != 0) {
                    suppressText = true;
                    searchInput.setText("");
                    suppressText = false;
                }
                Integer categoryPosition = findChannelPosition(pendingCategory);
                int selectedCategoryIndex = categoryPosition != null ? categoryPosition : 0;
                categoryAdapter.markSelected(selectedCategoryIndex);
                categoryAdapter.notifyDataSetChanged();
                categoryList.setSelection(selectedCategoryIndex);
                currentCategory = pendingCategory;
                selectedCategory = selectedCategoryIndex;
                loadedCategory = selectedCategoryIndex;
                refreshVisibleList();
            }

            // The category switch above can shrink the list, so the index is checked against the
            // rebuilt adapter.
            if (selectedIndex == null || selectedIndex >= channelAdapter.getCount()) {
                return;
            }
            StreamItem item = (StreamItem) channelAdapter.getItem(selectedIndex);

            infoHandler.removeCallbacks(hideInfoTask);
            logoHandler.removeCallbacks(hideLogoTask);
            if (isOsd) {
                // The logo hides after 2 s only for an OSD-style call (isOsd true).
                logoHandler.postDelayed(hideLogoTask, 2000L);
            }
            // Channel number shown as position + 1; for example, position 4 shows "5 " followed by
            // the title.
            channelNameText.setText((selectedIndex + 1) + " " + item.title);

            if (programTitles.get(item.seriesId) == null) {
                infoHandler.postDelayed(hideInfoTask, 8000L);
            } else {
                String epgProgramTitle = programTitles.get(item.seriesId);
                programText.setText(epgProgramTitle);
                infoHandler.postDelayed(hideInfoTask, 4000L);
            }

            // Demo items load their logo from cast; a cast of "a" loads from the server's images
            // path by seriesId; anything else shows the default channel icon.
            if (Functions.demoMode) {
                ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.e(getApplicationContext()).p(item.cast).f(R.mipmap.ic_channel))
                        .y(logoImage);
            } else if ("a".equals(item.cast)) {
                ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.e(getApplicationContext())
                        .p(Functions.serverUrl + "images?i=" + item.seriesId).f(R.mipmap.ic_channel)).y(logoImage);
            } else {
                logoImage.setImageResource(R.mipmap.ic_channel);
            }
            if (!infoVisible) {
                infoVisible = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the number display, then switches to the typed position if it is in range: for
     * example, "12" needs at least 12 rows and selects row 11. The PIN rules match onKeyUp.
     * Out-of-range or unparsable input is ignored, and numberInput is cleared on every path.
     */
    public final void applyNumberInput() {
        numberText.setVisibility(View.GONE);

        if (numberInput.isEmpty() || channelAdapter == null) {
            numberInput = "";
            return;
        }

        int position;
        try {
            position = Integer.parseInt(numberInput);
        } catch (Exception e) {
            numberInput = "";
            return;
        }

        if (position >= 1 && position <= channelAdapter.getCount()) {
            pendingSelectIndex = position - 1;
            currentItem = (StreamItem) channelAdapter.getItem(pendingSelectIndex);

            if (currentItem.views.intValue() == 1) {
                if (!Functions.pinUnlocked)
                    showPinDialog("chk_numsel");
                else {
                    selectedIndex = pendingSelectIndex;
                    showChannelInfo(true);
                }
            } else {
                Functions.pinUnlocked = Boolean.FALSE;
                selectedIndex = pendingSelectIndex;
                showChannelInfo(true);
            }
        }
        numberInput = "";
    }
}
