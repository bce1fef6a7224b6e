/*
 * Runs one of thirty UI and lifecycle tasks, chosen by an integer code, against an owner object
 * fixed at construction, so one Runnable type can be posted to handlers and executors for many
 * callers. run() switches on the code, casts the owner to the type that branch expects and acts on
 * it: animating text-field icons, recreating an activity, building leanback rows from the shared
 * JSON in Functions.responseText, seeking the player, loading emoji fonts and more. Longer
 * branches live in private helpers called from the switch. Several branches read and write static
 * state in Functions, so they assume the matching request has already filled it before the
 * runnable is posted.
 */
package app.ui;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import androidx.recyclerview.widget.RecyclerView;
import recycler.SettingsListListener;

import app.player.CategoryListAdapter;
import app.player.DelayedStartTimer;
import app.player.ProgressSeekListener;
import app.player.DetailsCallback;
import app.player.StreamItem;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.S_2;
import androidx.fragment.app.a0;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.l0_2;
import androidx.leanback.widget.T_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ResultCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeView;
import com.selveria.Activity_Detail;
import com.selveria.Functions;
import com.selveria.Player;
import com.selveria.R;
import com.selveria.SettingsActivity;

import app.async.ActivityWatcher;
import app.async.DispatchTask;
import app.async.ActivityRecreation;

import concurrent.ValueRef;

import adapters.DetailViewHolder;

import dialogs.ButtonGridFragment;

import androidx.emoji2.text.EmojiCompat;

import fontconfig.FontRequestLoader;

import app.fonts.FontInfo;

import functions.Action0;

import io.BufferUtils;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import lang.Preconditions;
import lang.ValueHolder;

import me.grantland.widget.AutofitTextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import metadata.EmojiMetadata;

import org.json.JSONArray;
import org.json.JSONObject;

import app.presenter.ContentCardPresenter;
import app.presenter.PosterCardPresenter;

import refresh.RefreshTask;
import refresh.RefreshTrigger;

import result.ResultHolder;

import app.details.SwitchAdapter;

import scanner.ScannerControl;

import scope.DetailScope;

import app.tv.HomeFragment;
import app.tv.LiveFragment;
import app.tv.MarginRowFragment;
import app.tv.WebPreviewFragment;

import app.dispatch.Dispatcher;

import tracing.TraceState;

import typeface.TypefaceLoader;

import app.support.FragmentUtils;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); codes 0 to 28 have their own cases and every other value,
     * including the 29 set by the ResultHolder constructor, reaches the default branch.
     */
    public final int action;
    /**
     * Cast to a different type in each branch, so an owner that does not match its action code
     * fails with a ClassCastException when run() executes, not at construction.
     */
    public final Object owner;

    /**
     * Fixes the action at 29 so run() takes the default branch; the callback argument is not
     * stored.
     */
    public ActionRunnable(ResultHolder resultHolder, ResultCallback callback) {
        this.action = 29;
        this.owner = resultHolder;
    }

    public ActionRunnable(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Fetches the font, builds a typeface and mapped buffer from it, wraps them in EmojiMetadata
     * and reports the result to the callback in q, calling b() on both the success and the failure
     * path.
     */
    private final void loadFonts() {
        androidx.emoji2.text.o_2 metadataLoader = (androidx.emoji2.text.o_2) this.owner;
        // Bails out before any work when no callback is registered; the check is made under the m
        // lock because the same lock guards q later.
        synchronized (metadataLoader.m) {
            if (metadataLoader.q == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = metadataLoader.d();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (metadataLoader.m) {
                }
            }
            // Any non-zero result code becomes an exception that the outermost catch turns into an
            // onFailed report.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata emojiMetadata;
            try {
                int traceLevel = TraceState.level;
                // Trace sections are opened and closed in pairs: each catch ends the section it
                // belongs to and rethrows, so an exception inside the inner section ends both, and
                // the normal path ends the inner one before the outer one.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestLoader requestLoader = metadataLoader.l;
                Context context = metadataLoader.b;
                requestLoader.getClass();
                FontInfo[] fontInfos = {fontInfo};
                Typeface typeface = TypefaceLoader.impl.createFromFonts(context, fontInfos, 0);
                MappedByteBuffer buffer = BufferUtils.mapFile(metadataLoader.b, fontInfo.authority);
                // A missing buffer or typeface is treated as failure rather than passing null into
                // EmojiMetadata.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiMetadata = new EmojiMetadata(typeface, com.bumptech.glide.c_2.B(buffer));
                } catch (Throwable th) {
                    int innerTraceLevel = TraceState.level;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                int outerTraceLevel = TraceState.level;
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // q is read again under the lock, so a callback removed while the font was loading is
            // skipped instead of being called.
            synchronized (metadataLoader.m) {
                EmojiCompat.MetadataRepoLoaderCallback loadCallback = metadataLoader.q;
                if (loadCallback != null) {
                    loadCallback.onLoaded(emojiMetadata);
                }
            }
            metadataLoader.b();
        } catch (Throwable th3) {
            synchronized (metadataLoader.m) {
                EmojiCompat.MetadataRepoLoaderCallback failCallback = metadataLoader.q;
                if (failCallback != null) {
                    failCallback.onFailed(th3);
                }
            }
            metadataLoader.b();
        }
    }

    /**
     * Calls c(controller) on the b object of every entry in the controller's c list, in list
     * order.
     */
    private final void notifyObservers() {
        androidx.fragment.app.o_2 controller = (androidx.fragment.app.o_2) this.owner;
        Preconditions.checkNotNull(controller, "this$0");
        for (androidx.fragment.app.p_2 entry : (ArrayList<androidx.fragment.app.p_2>) controller.c) {
            ((l0_2) entry.b).c(controller);
        }
    }

    /**
     * Throws the error built by FragmentUtils.iteratorCastError when s_2.n has any element; an
     * empty collection returns quietly.
     */
    private final void checkNoRemaining() {
        S_2 s_2 = (S_2) this.owner;
        Iterator it = s_2.n.iterator();
        if (it.hasNext()) {
            throw FragmentUtils.iteratorCastError(it);
        }
    }

    /**
     * When k is zero, l is set and ON_PAUSE is passed to o.d; after that, when b is also zero and
     * l is set, ON_STOP is passed and m is set, so within one call a pause is always sent before a
     * stop.
     */
    private final void dispatchLifecycleStop() {
        androidx.lifecycle.B_2 b_2 = (androidx.lifecycle.B_2) this.owner;
        Preconditions.checkNotNull(b_2, "this$0");
        int startedCount = b_2.k;
        androidx.lifecycle.t_2 t_2 = b_2.o;
        if (startedCount == 0) {
            b_2.l = true;
            t_2.d(androidx.lifecycle.l_2.ON_PAUSE);
        }
        if (b_2.b == 0 && b_2.l) {
            t_2.d(androidx.lifecycle.l_2.ON_STOP);
            b_2.m = true;
        }
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((ClearTextEndIconDelegate) this.owner).animateIcon(true);
                return;
            case 1:
                // The popup state is read once and used for both the icon update and the stored
                // flag, so the two agree even if the popup changes afterwards.
                DropdownMenuEndIconDelegate baseRecyclerAdapter = (DropdownMenuEndIconDelegate) this.owner;
                boolean isShowing = baseRecyclerAdapter.autoCompleteView.isPopupShowing();
                baseRecyclerAdapter.updateEndIcon(isShowing);
                baseRecyclerAdapter.popupShowing = isShowing;
                return;
            case 2:
                ((TextInputLayout) this.owner).m_3.requestLayout();
                return;
            case 3:
                // A finishing activity is left alone, since recreating it would bring back a
                // screen that is closing.
                Activity activity = (Activity) this.owner;
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and above always use the framework recreate() directly.
                if (sdkInt >= 28) {
                    Class<?> recreatorClass = ActivityRecreation.threadClass;
                    activity.recreate();
                    return;
                }
                Class<?> legacyRecreatorClass = ActivityRecreation.threadClass;
                // API 26 and 27 relaunch the activity through reflection instead of recreate()
                boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                Method relaunchMethod = ActivityRecreation.relaunchMethod;
                // The reflection path is tried only when every member it needs was resolved: the
                // relaunch method on 26 and 27, and at least one of the two stop methods on every
                // level below 28; otherwise it drops to the plain recreate() at the end.
                if ((!needsRelaunch || relaunchMethod != null) && (ActivityRecreation.stopWithReasonMethod != null || ActivityRecreation.stopMethod != null)) {
                    try {
                        Object token = ActivityRecreation.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRecreation.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The watcher is registered before the relaunch and a task
                                // carrying the activity token is posted ahead of it; the finally
                                // block posts a second task for the application and watcher, so
                                // that task is queued even if the relaunch call throws.
                                ActivityWatcher activityWatcher = new ActivityWatcher(activity);
                                application.registerActivityLifecycleCallbacks(activityWatcher);
                                Handler handler = ActivityRecreation.mainHandler;
                                handler.post(new DispatchTask(activityWatcher, 0, token));
                                try {
                                    if (needsRelaunch) {
                                        // Nine arguments are passed positionally; only the token
                                        // is taken from the activity, and the rest are fixed
                                        // nulls, a zero and false flags.
                                        Object[] relaunchArgs = {token, null, null, Integer.valueOf(0), Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                        relaunchMethod.invoke(activityThread, relaunchArgs);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new DispatchTask(application, activityWatcher, 1, false));
                                }
                                return;
                            }
                        }
                    } catch (Throwable recreateError) {
                    }
                }
                activity.recreate();
                return;
            case 4:
                ScannerControl.start((BarcodeView) ((Dispatcher) this.owner).target);
                return;
            case 5:
                // The pending flag is cleared before execute() so the task counts as no longer
                // waiting while it runs.
                RefreshTask refreshTask = ((RefreshTrigger) this.owner).task;
                refreshTask.pending = false;
                refreshTask.execute();
                return;
            case 6:
                HomeFragment castHome = ((DetailsCallback) this.owner).activity.contentFragment;
                castHome.getClass();
                // The Cast row is appended only when Functions.castItems has entries; an empty
                // list adds nothing to the home rows.
                if (!Functions.castItems.isEmpty()) {
                    ContentCardPresenter castPresenter = new ContentCardPresenter(0);
                    new HashSet();
                    castPresenter.mode = 0;
                    androidx.leanback.widget.a_2 castAdapter = new androidx.leanback.widget.a_2(castPresenter);
                    castAdapter.b(Functions.castItems);
                    androidx.emoji2.text.m_2 castHeader = new androidx.emoji2.text.m_2("Cast", 0);
                    T_2 castRow = new T_2(castHeader, castAdapter);
                    castHome.rowsAdapter.a(castRow);
                    return;
                }
                return;
            case 7:
                DelayedStartTimer delayedStartTimer = (DelayedStartTimer) this.owner;
                delayedStartTimer.getClass();
                B5.A_2 detailScope = Activity_Detail.defaultClient;
                Activity_Detail detailActivity = (Activity_Detail) delayedStartTimer.owner;
                // Skipped while the detail activity is closing; otherwise the button reads, for
                // example, "S2E5 Continue" for season 2 episode 5, and playerOpening is cleared.
                if (!detailActivity.isClosing()) {
                    detailActivity.binding.playButton.setText("S" + Functions.currentItem.season + "E" + Functions.currentItem.episode + " Continue");
                    Functions.playerOpening = false;
                    return;
                }
                return;
            case 8:
                HomeFragment similarHome = ((DetailsCallback) this.owner).activity.contentFragment;
                similarHome.getClass();
                // As with the Cast row, an empty Functions.similarItems list adds no Similar row.
                if (!Functions.similarItems.isEmpty()) {
                    PosterCardPresenter similarItemPresenter = new PosterCardPresenter("Similar", false);
                    androidx.leanback.widget.a_2 similarAdapter = new androidx.leanback.widget.a_2(similarItemPresenter);
                    similarAdapter.b(Functions.similarItems);
                    androidx.emoji2.text.m_2 similarHeader = new androidx.emoji2.text.m_2("Similar", 0);
                    T_2 similarRow = new T_2(similarHeader, similarAdapter);
                    similarHome.rowsAdapter.a(similarRow);
                    return;
                }
                return;
            case 9:
                ((EditText) this.owner).requestFocus();
                return;
            case 10:
                ((AutofitTextView) this.owner).setIncludeFontPadding(false);
                return;
            case 11:
                Player player = ((ProgressSeekListener) this.owner).player;
                // The seek flag is cleared before the null check, so it is reset even when no
                // player instance exists.
                player.seekInProgress = false;
                SimpleExoPlayer playerControl = player.player;
                if (playerControl != null) {
                    long seekPosition = player.seekPosition;
                    // Seeks within the current window to the stored position, then restarts the
                    // controls timer so the controls stay visible after the jump.
                    playerControl.seekTo(playerControl.getCurrentWindowIndex(), seekPosition);
                    player.resetControlsTimer();
                    return;
                }
                return;
            case 12:
                Dispatcher dispatcher = (Dispatcher) this.owner;
                SettingsActivity settingsActivity = (SettingsActivity) dispatcher.target;
                try {
                    // The shared list is replaced before parsing, so a parse that fails part way
                    // leaves only the items added up to that point.
                    Functions.settingsCategories = new ArrayList();
                    JSONArray settingsJson = new JSONArray(Functions.responseText);
                    int position = 1;
                    for (int settingsIndex = 0; settingsIndex < settingsJson.length(); settingsIndex++) {
                        JSONObject settingsEntry = settingsJson.getJSONObject(settingsIndex);
                        int categoryId = settingsEntry.getInt("id");
                        // The lookup table is chosen by Functions.contentType: "movie" and
                        // "series" have their own lists and any other value uses the live
                        // categories.
                        StreamItem category = Functions.contentType.equals("movie") ? Functions.movieCategories.get(Functions.movieCategoryIndexes.get(categoryId))
                                : Functions.contentType.equals("series") ? Functions.seriesCategories.get(Functions.seriesCategoryIndexes.get(categoryId))
                                : Functions.liveCategories.get(Functions.liveCategoryIndexes.get(categoryId));
                        // Categories whose seriesId is below 1 are skipped and do not use up a
                        // number; entries with seriesIds 5, 0 and 7 become items numbered 1 and 2.
                        if (category.seriesId.intValue() >= 1) {
                            StreamItem settingsItem = new StreamItem();
                            int nextPosition = position + 1;
                            settingsItem.number = position;
                            settingsItem.seriesId = category.seriesId;
                            settingsItem.title = category.title;
                            // A lock or hide key with any non-null value forces views or index to
                            // 1; a missing or null key copies the category's own value.
                            if (settingsEntry.isNull("lock")) {
                                settingsItem.views = category.views;
                            } else {
                                settingsItem.views = 1;
                            }
                            if (settingsEntry.isNull("hide")) {
                                settingsItem.index = category.hidden;
                            } else {
                                settingsItem.index = 1;
                            }
                            Functions.settingsCategories.add(settingsItem);
                            position = nextPosition;
                        }
                    }
                    ArrayList settingsList = Functions.settingsCategories;
                    CategoryListAdapter categoryListAdapter = new CategoryListAdapter(settingsList);
                    settingsActivity.categoryAdapter = categoryListAdapter;
                    // Item clicks go to a ContextHolder built from the same dispatcher with code
                    // 3.
                    categoryListAdapter.itemListener = new ContextHolder(dispatcher, 3);
                    settingsActivity.categoryList.setLayoutManager(new LinearLayoutManager(1));
                    settingsActivity.categoryList.setAdapter(settingsActivity.categoryAdapter);
                    // The item animator is removed before the scroll listener is attached.
                    settingsActivity.categoryList.setItemAnimator(null);
                    settingsActivity.categoryList.i(new SettingsListListener(settingsActivity));
                    // The list replaces the loading view.
                    settingsActivity.loadingView.setVisibility(View.GONE);
                    settingsActivity.contentView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 13:
                DetailViewHolder detailViewHolder = (DetailViewHolder) this.owner;
                int height = detailViewHolder.overviewView.getHeight();
                TextView textView = detailViewHolder.overviewView;
                // Max lines is the number of whole text-size steps in the view height minus one: a
                // 300 px view with 40 px text gives 7 - 1 = 6 lines.
                float textSize = textView.getPaint().getTextSize();
                // A text size of zero or less is skipped, since dividing by it would not give a
                // usable line count.
                if (textSize > 0.0f) {
                    textView.setMaxLines(((int) (height / textSize)) - 1);
                    return;
                }
                return;
            case 14:
                SwitchAdapter switchAdapter = (SwitchAdapter) this.owner;
                switchAdapter.getClass();
                try {
                    JSONArray groupsJson = new JSONArray(Functions.responseText);
                    for (int groupIndex = 0; groupIndex < groupsJson.length(); groupIndex++) {
                        JSONObject groupJson = groupsJson.getJSONObject(groupIndex);
                        JSONArray channelsJson = groupJson.getJSONArray("list");
                        ArrayList groupItems = new ArrayList();
                        new ArrayList();
                        // Each group's id is mapped through Functions.categoryPositions to a
                        // category, whose title replaces the group name in the JSON.
                        StreamItem groupCategory = (StreamItem) Functions.categories.get((Integer) Functions.categoryPositions.get(groupJson.getInt("id")));
                        groupJson.put("name", groupCategory.title);
                        // With no lock in the JSON the category's views value is written back as
                        // the lock; a non-null lock instead sets the category's views to 1 and
                        // keeps the JSON value.
                        if (groupJson.isNull("lock")) {
                            groupJson.put("lock", groupCategory.views);
                        } else {
                            groupCategory.views = 1;
                        }
                        // Channel cards are built only for unlocked groups, and at most 20 of
                        // them; a locked group gets no channel cards.
                        if (groupJson.getInt("lock") == 0) {
                            for (int channelIndex = 0; channelIndex < channelsJson.length() && channelIndex != 20; channelIndex++) {
                                JSONObject channelJson = channelsJson.getJSONObject(channelIndex);
                                StreamItem channelItem = new StreamItem();
                                channelItem.seriesId = channelJson.getInt("i");
                                channelItem.title = channelJson.getString("n");
                                channelItem.favourite = Boolean.TRUE;
                                channelItem.year = groupJson.getInt("id");
                                if (channelJson.has("c")) {
                                    channelItem.cast = "a";
                                }
                                groupItems.add(channelItem);
                            }
                        }
                        // Groups with an empty channel list add no row. A More card is appended
                        // when there are over 20 channels or the group is locked: 25 unlocked
                        // channels give 20 cards plus More, and a locked group shows only More.
                        if (channelsJson.length() != 0) {
                            if (channelsJson.length() > 20 || groupJson.getInt("lock") == 1) {
                                StreamItem groupMoreItem = new StreamItem();
                                groupMoreItem.title = "More";
                                groupMoreItem.cast = "more";
                                groupMoreItem.year = groupJson.getInt("id");
                                groupMoreItem.views = groupJson.getInt("lock");
                                groupItems.add(groupMoreItem);
                            }
                            ContentCardPresenter groupPresenter = new ContentCardPresenter(1);
                            androidx.leanback.widget.a_2 groupAdapter = new androidx.leanback.widget.a_2(groupPresenter);
                            groupAdapter.b(groupItems);
                            String groupName = groupJson.getString("name");
                            androidx.emoji2.text.m_2 groupHeader = new androidx.emoji2.text.m_2(groupName, 0);
                            T_2 groupRow = new T_2(groupHeader, groupAdapter);
                            ((LiveFragment) switchAdapter.target).itemsAdapter.a(groupRow);
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 15:
                WebPreviewFragment webPreviewFragment = (WebPreviewFragment) this.owner;
                // Nothing happens while paused or when O() returns false.
                if (webPreviewFragment.paused || !webPreviewFragment.O()) {
                    return;
                }
                // With a currentId longer than one character, the next playlist item is shown only
                // at playlist index 0 with a non-empty playlist; otherwise the HTML is loaded.
                // With a shorter id, a non-empty playlist is advanced and an empty one does
                // nothing.
                if (webPreviewFragment.currentId.length() > 1) {
                    if (webPreviewFragment.playlistIndex == 0 && webPreviewFragment.playlist.length() != 0) {
                        webPreviewFragment.showNextItem();
                        return;
                    } else {
                        webPreviewFragment.loadHtml();
                        return;
                    }
                }
                if (webPreviewFragment.playlist.length() != 0) {
                    webPreviewFragment.showNextItem();
                    return;
                }
                return;
            case 16:
                // Rows are built for movies, series and live results in that order; each row is
                // added only when its shared result list is non-empty after parsing.
                MarginRowFragment marginRowFragment = (MarginRowFragment) ((SwitchAdapter) this.owner).target;
                try {
                    JSONObject homeJson = new JSONObject(Functions.responseText);
                    if (homeJson.has("vod")) {
                        ArrayList movieItems = new ArrayList();
                        for (int movieIndex = 0; movieIndex < homeJson.getJSONArray("vod").length(); movieIndex++) {
                            JSONObject movieJson = homeJson.getJSONArray("vod").getJSONObject(movieIndex);
                            StreamItem movieItem = new StreamItem();
                            movieItem.seriesId = movieJson.getInt("i");
                            movieItem.title = movieJson.getString("n");
                            if (movieJson.has("c")) {
                                movieItem.cast = "a";
                            }
                            movieItem.movie = Boolean.TRUE;
                            // Parsed movies are appended to Functions.movieSearchResults, which the query
                            // empties before it is sent. The row shows the first 20 of the whole list.
                            Functions.movieSearchResults.add(movieItem);
                        }
                        if (!Functions.movieSearchResults.isEmpty()) {
                            int movieCopyIndex = 0;
                            while (true) {
                                if (movieCopyIndex >= Functions.movieSearchResults.size()) {
                                    break;
                                }
                                // Each card in the row holds a clone of its result, so the row
                                // does not share item objects with the result list.
                                movieItems.add(((StreamItem) Functions.movieSearchResults.get(movieCopyIndex)).clone());
                                if (movieCopyIndex == 19) {
                                    break;
                                } else {
                                    movieCopyIndex++;
                                }
                            }
                            // The More card gets seriesId -1; with 23 movie results the row shows
                            // 20 cards followed by More.
                            if (Functions.movieSearchResults.size() > 20) {
                                StreamItem moreMovies = new StreamItem();
                                moreMovies.seriesId = -1;
                                moreMovies.title = "More";
                                moreMovies.cast = "more";
                                movieItems.add(moreMovies);
                            }
                            PosterCardPresenter moviePresenter = new PosterCardPresenter("movie", true);
                            androidx.leanback.widget.a_2 movieAdapter = new androidx.leanback.widget.a_2(moviePresenter);
                            movieAdapter.b(movieItems);
                            androidx.emoji2.text.m_2 movieHeader = new androidx.emoji2.text.m_2("Movies", 0);
                            T_2 movieRow = new T_2(movieHeader, movieAdapter);
                            marginRowFragment.itemAdapter.a(movieRow);
                        }
                    }
                    if (homeJson.has("series")) {
                        ArrayList seriesItems = new ArrayList();
                        for (int seriesIndex = 0; seriesIndex < homeJson.getJSONArray("series").length(); seriesIndex++) {
                            JSONObject seriesJson = homeJson.getJSONArray("series").getJSONObject(seriesIndex);
                            StreamItem seriesItem = new StreamItem();
                            seriesItem.seriesId = seriesJson.getInt("i");
                            seriesItem.title = seriesJson.getString("n");
                            if (seriesJson.has("c")) {
                                seriesItem.cast = "a";
                            }
                            seriesItem.movie = Boolean.FALSE;
                            // Series are appended to Functions.seriesSearchResults, emptied by the query.
                            // The row takes at most the first 20.
                            Functions.seriesSearchResults.add(seriesItem);
                        }
                        if (!Functions.seriesSearchResults.isEmpty()) {
                            int seriesCopyIndex = 0;
                            while (true) {
                                if (seriesCopyIndex >= Functions.seriesSearchResults.size()) {
                                    break;
                                }
                                seriesItems.add(((StreamItem) Functions.seriesSearchResults.get(seriesCopyIndex)).clone());
                                if (seriesCopyIndex == 19) {
                                    break;
                                } else {
                                    seriesCopyIndex++;
                                }
                            }
                            if (Functions.seriesSearchResults.size() > 20) {
                                StreamItem moreSeries = new StreamItem();
                                moreSeries.seriesId = -1;
                                moreSeries.title = "More";
                                moreSeries.cast = "more";
                                seriesItems.add(moreSeries);
                            }
                            PosterCardPresenter seriesPresenter = new PosterCardPresenter("serie", true);
                            androidx.leanback.widget.a_2 seriesAdapter = new androidx.leanback.widget.a_2(seriesPresenter);
                            seriesAdapter.b(seriesItems);
                            androidx.emoji2.text.m_2 seriesHeader = new androidx.emoji2.text.m_2("Series", 0);
                            T_2 seriesRow = new T_2(seriesHeader, seriesAdapter);
                            marginRowFragment.itemAdapter.a(seriesRow);
                        }
                    }
                    // Live results are skipped entirely when Functions.hideLive is set, even if
                    // the response has them.
                    if (homeJson.has("live") && !Functions.hideLive) {
                        ArrayList liveItems = new ArrayList();
                        for (int liveIndex = 0; liveIndex < homeJson.getJSONArray("live").length(); liveIndex++) {
                            JSONObject liveJson = homeJson.getJSONArray("live").getJSONObject(liveIndex);
                            StreamItem liveItem = new StreamItem();
                            liveItem.seriesId = liveJson.getInt("i");
                            liveItem.title = liveJson.getString("n");
                            liveItem.year = -1;
                            if (liveJson.has("c")) {
                                liveItem.cast = "a";
                            }
                            // Like the other two lists, live results are appended to
                            // Functions.liveSearchResults, and the row takes at most the first 20
                            // of that whole list.
                            Functions.liveSearchResults.add(liveItem);
                        }
                        if (!Functions.liveSearchResults.isEmpty()) {
                            int liveCopyIndex = 0;
                            while (true) {
                                if (liveCopyIndex >= Functions.liveSearchResults.size()) {
                                    break;
                                }
                                liveItems.add(((StreamItem) Functions.liveSearchResults.get(liveCopyIndex)).clone());
                                if (liveCopyIndex == 19) {
                                    break;
                                } else {
                                    liveCopyIndex++;
                                }
                            }
                            if (Functions.liveSearchResults.size() > 20) {
                                StreamItem moreLive = new StreamItem();
                                moreLive.seriesId = -1;
                                moreLive.title = "More";
                                moreLive.cast = "more";
                                // Live items and their More card both carry year -1.
                                moreLive.year = -1;
                                liveItems.add(moreLive);
                            }
                            ContentCardPresenter livePresenter = new ContentCardPresenter(1);
                            androidx.leanback.widget.a_2 liveAdapter = new androidx.leanback.widget.a_2(livePresenter);
                            liveAdapter.b(liveItems);
                            androidx.emoji2.text.m_2 liveHeader = new androidx.emoji2.text.m_2("Live", 0);
                            T_2 liveRow = new T_2(liveHeader, liveAdapter);
                            marginRowFragment.itemAdapter.a(liveRow);
                        }
                    }
                    // searchInProgress is cleared on both the success and the error path, so a
                    // failed parse does not leave the search locked.
                    marginRowFragment.searchInProgress = Boolean.FALSE;
                    return;
                } catch (Exception e) {
                    marginRowFragment.searchInProgress = Boolean.FALSE;
                    return;
                }
            case 17:
                int buttonIndex = 0;
                while (true) {
                    ButtonGridFragment gridFragment = (ButtonGridFragment) this.owner;
                    // The loop runs once per entry in items, and ends the case when every position
                    // has been visited.
                    if (buttonIndex >= gridFragment.items.length) {
                        return;
                    }
                    // Positions that have no view holder at the moment give null and are skipped,
                    // so only buttons already laid out are styled.
                    RecyclerView.ViewHolder viewHolder = gridFragment.gridHolder.b.I(buttonIndex, false);
                    View itemView;
                    if (viewHolder == null) {
                        itemView = null;
                    } else {
                        itemView = viewHolder.itemView;
                    }
                    // Every laid-out button gets the same background drawable and 30 px padding on
                    // all four sides.
                    if (itemView != null) {
                        itemView.setBackground(com.bumptech.glide.c_2.r(gridFragment.K(), R.drawable.grid_item_bg));
                        itemView.setPadding(30, 30, 30, 30);
                    }
                    buttonIndex++;
                }
            case 18:
                ((androidx.fragment.app.B_2) this.owner).invalidateOptionsMenu();
                return;
            case 19:
                androidx.activity.k_2 k_2 = (androidx.activity.k_2) this.owner;
                Runnable runnable = k_2.k;
                // The runnable is run first and cleared afterwards, so a later run finds null and
                // does nothing; if it throws, the field stays set.
                if (runnable != null) {
                    runnable.run();
                    k_2.k = null;
                    return;
                }
                return;
            case 20:
                androidx.activity.m_2.a((androidx.activity.m_2) this.owner);
                return;
            case 21:
                loadFonts();
                return;
            case 22:
                Action0 pendingAction = (Action0) ((ValueHolder) this.owner).value;
                // A null value in the holder is ignored.
                if (pendingAction != null) {
                    pendingAction.invoke();
                    return;
                }
                return;
            case 23:
                a0.a(4, (ArrayList) this.owner);
                return;
            case 24:
                notifyObservers();
                return;
            case 25:
                androidx.fragment.app.y_2 y_2 = (androidx.fragment.app.y_2) this.owner;
                i0_2 fragmentManager = y_2.Y;
                Bundle bundle = y_2.m;
                fragmentManager.n.g(bundle);
                // The bundle is handed on once and the field then set to null, so a later run
                // passes null instead of the same state again.
                y_2.m = null;
                return;
            case 26:
                checkNoRemaining();
                return;
            case 27:
                dispatchLifecycleStop();
                return;
            case 28:
                ((com.google.android.material.timepicker.e_2) this.owner).m();
                return;
            default:
                ResultHolder resultHolder = (ResultHolder) this.owner;
                resultHolder.getClass();
                if (((ValueRef) resultHolder.state.reference).get() != null) {
                    throw new ClassCastException();
                }
                return;
        }
    }
}
