/*
 * Runs one of several screen-loading and playback jobs, picked by an integer kind, with three
 * untyped slots (owner, data, view) whose meaning changes from branch to branch. The content
 * branches parse the JSON held in Functions.responseText into StreamItem entries grouped under
 * CategoryRow headers, then bind them to a GridView or a RecyclerView through PosterGridAdapter or
 * ContentAdapter. The detail branches fill a WebPreviewFragment from a JSON response and then
 * start follow-up HTTP calls whose RatingCallback comes back into this class with kinds 9 and 10.
 * Those branches compare the page's loadState with the item id, so a response for an item the page
 * no longer shows is dropped. The remaining branches send a category-move request, start emoji
 * font loading, end a view transition, forward a media load event and update analytics queue
 * state.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.a0;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.l0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import network.RequestSender;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;
import app.callback.LoadCallback;
import app.emoji.FontConfigs;
import app.emoji.FontLoader;
import app.font.FontConfig;
import adapters.PosterGridAdapter;
import app.media.EventTarget;
import app.media.LoadInfo;
import app.media.MediaId;
import app.media.MediaListener;
import B5.A_2;
import B5.t_2;
import okhttp3.Request;
import app.playback.ListenerEvent;
import app.playback.PlayerHolder;
import app.playback.PlayerHost;
import app.playback.PlayerImpl;
import app.playback.PlayerState;
import app.playback.QueueUpdater;
import app.playback.TimelinePeriod;
import app.player.ContentAdapter;
import app.player.StreamItem;
import collect.ImmutableList;
import app.profile.ProfileSource;
import app.queue.PendingUpdate;
import app.request.EventInfo;
import app.model.CategoryRow;
import app.search.SearchCallback;
import app.tv.RatingCallback;
import app.tv.WebPreviewFragment;
import app.tv.ui.LiveFragment;
import app.tv.ui.MovieFragment;
import app.tv.ui.SearchActionListener;
import app.tv.ui.SearchFragment;
import app.tv.ui.SeriesFragment;
import app.tv.ui.VodHomeFragment;

import com.selveria.Functions;
import com.selveria.mobile.MoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeLoadTask implements Runnable {

    /**
     * Chooses the branch in run; kinds 0 to 15 have their own cases, and any other value takes the
     * default branch, which stores a new player state.
     */
    public final int kind;
    /**
     * First untyped slot; its type depends on kind, for example the category id in kind 1, a
     * LayoutBinding in kinds 2 to 5 and 7, and a RatingCallback in kinds 9 and 10.
     */
    public final Object owner;
    /**
     * Second untyped slot; for the list-building kinds it is the list that rows or items are
     * appended to, and for the detail kinds it is the StreamItem being shown.
     */
    public final Object data;
    /**
     * Third untyped slot; it is a LayoutInflater for the RecyclerView kinds, a URL or response
     * string for the detail kinds, and a GridView for kind 2.
     */
    public final Object view;

    /**
     * Only stores the four values; the caller must pass objects matching the casts of the chosen
     * branch, or run fails with a ClassCastException at the cast.
     */
    public HomeLoadTask(Object owner, Object data, Object view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.view = view;
    }

    /**
     * Casts the three slots to the types each kind expects and runs that branch on the calling
     * thread; the list-building and view-updating branches touch views directly, so they rely on
     * being run where that is allowed.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 hands the player state in data and the event info in view to the
                // DispatchTarget held by the DispatchTask.
                DispatchTask task = (DispatchTask) owner;
                ((DispatchTarget) task.target).dispatch((PlayerState) data,
                        (EventInfo) view);
                break;
            }
            case 1: {
                // Kind 1 asks the portal to move a live category: owner is the category id, data
                // its new index and view the list of ids, with user id, username and password from
                // Functions; only username and password are URI-encoded, so the ids string goes
                // into the query exactly as passed.
                RequestSender.send(Functions.serverUrl, "/portal_api?action=live_move_category&id=" + ((Integer) owner) + "&index=" + ((Integer) data) + "&ids=" + ((String) view) + "&user_id=" + Functions.userId + "&username=" + android.net.Uri.encode(Functions.username) + "&password=" + android.net.Uri.encode(Functions.password));
                break;
            }
            case 2: {
                // Kind 2 fills the poster grid of a MoreActivity from a JSON array of items with
                // keys i (id), n (title) and optional c.
                GridView grid = (GridView) view;
                LayoutBinding binding = (LayoutBinding) owner;
                JSONArray array;
                try {
                    // If the shared response text is not a JSON array, the branch returns before
                    // touching the grid or the item list.
                    array = new JSONArray(Functions.responseText);
                } catch (Exception e) {
                    return;
                }
                // The caller's list is appended to and not cleared, so items already in it stay in
                // front of the new ones.
                ArrayList<StreamItem> items = (ArrayList<StreamItem>) data;
                MoreActivity activity = (MoreActivity) binding.root;
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        StreamItem item = new StreamItem();
                        item.seriesId = jsonObj.getInt("i");
                        item.title = jsonObj.getString("n");
                        // Only the presence of key c matters; its value is ignored and cast is set
                        // to the fixed marker "a".
                        if (jsonObj.has("c"))
                            item.cast = "a";

                        // The activity's mode string decides the item flags, compared without
                        // case; in series mode items are marked as not movies.
                        if (activity.mode.equalsIgnoreCase("series"))
                            item.movie = false;

                        // In live mode each item is a channel: not a movie, marked favourite, and
                        // year holds the seriesId of the selected category.
                        if (activity.mode.equalsIgnoreCase("live")) {
                            item.movie = false;
                            item.favourite = true;
                            item.year = activity.selectedItem.seriesId;
                        }

                        // locked categories lock their items too
                        if ((activity.mode.equalsIgnoreCase("live") || activity.mode.equalsIgnoreCase("movie"))
                                && activity.selectedItem.views.intValue() == 1)
                            item.views = 1;

                        // Items are added one by one, so if a later entry lacks i or n the loop
                        // throws with the earlier items already in the list.
                        items.add(item);
                    }
                    // The adapter needs a Context, taken from the activity's root RelativeLayout.
                    Context context = ((RelativeLayout) activity.binding.root).getContext();
                    // The adapter is set only after the whole array parsed; any JSON error inside
                    // the loop jumps to the empty catch and leaves the grid's old adapter in
                    // place.
                    grid.setAdapter(new PosterGridAdapter(context, items));
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                // Kind 3 builds the VOD home screen: fixed rows for movies and series, optional
                // continue-watching and favourite rows, and one row per named home section.
                ArrayList<CategoryRow> lis = (ArrayList<CategoryRow>) data;
                LayoutBinding binding = (LayoutBinding) owner;

                try {

                    // The shared response must be a JSON object here; if parsing fails, the catch
                    // below is reached with no rows added and an empty adapter is still bound.
                    JSONObject jobj = new JSONObject(Functions.responseText);
                    Iterator<String> keys = jobj.keys();

                        ArrayList<StreamItem> itemList = new ArrayList<>();

                         // The vod key is required; if it is missing, getJSONArray throws, no rows
                         // are added, and the catch skips every later row.
                         JSONArray arr = jobj.getJSONArray("vod");

                            for (int i = 0; i < arr.length(); i++) {
                                // Rows show at most 20 entries; with 35 entries in vod, i runs 0
                                // to 19 and the break at 20 leaves 20 items.
                                if(i == 20) break;
                                JSONObject jb = arr.getJSONObject(i);
                                StreamItem t = new StreamItem();
                                t.seriesId = jb.getInt("i");
                                t.title = jb.getString("n");
                                if (jb.has("c"))
                                    t.cast="a";

                                t.movie = true;

                                itemList.add(t);
                            }


                        // The Movies header has type 0, rank -1 and runtime 1000, and genre movie
                        // so the row is tied to movie content.
                        StreamItem item = new StreamItem();
                        item.type = 0;
                        item.title = "Movies";
                        item.runtime = 1000;
                        item.genre = "movie";
                        item.rank = -1;

                        CategoryRow catRow = new CategoryRow();
                        // The row gets a clone of the header item, so the row and the local
                        // variable hold separate objects.
                        catRow.header = item.clone();
                        catRow.items = itemList;

                        lis.add(catRow);


                        // Continue-watching movies are optional; with no resume_vod key, or an
                        // empty array, no row is added.
                        if (jobj.has("resume_vod"))
                        {
                            itemList = new ArrayList<StreamItem>();
                            arr = jobj.getJSONArray("resume_vod");

                            for (int i = 0; i < arr.length(); i++) {
                                if (i == 20)
                                    break;
                                JSONObject jb = arr.getJSONObject(i);
                                StreamItem t = new StreamItem();
                                t.seriesId = jb.getInt("i");
                                t.title = jb.getString("n");
                                if (jb.has("c"))
                                    t.cast = "a";

                                t.movie = true;

                                itemList.add(t);
                            }

                            // A row is added only when at least one entry was parsed, so an empty
                            // array gives no empty row.
                            if (!itemList.isEmpty()) {
                                item = new StreamItem();
                                item.type = 2;
                                item.runtime = itemList.size();
                                item.title = "Movies Continue Watching";
                                item.genre =  "movie";
                                item.rank = -3;
                                item.runtime = 10000;
                                catRow = new CategoryRow();
                                catRow.header = item.clone();
                                catRow.items = itemList;

                                lis.add(catRow);
                            }
                        }


                        // Favourite movies follow the same pattern with type 3 and rank -4;
                        // runtime is the count after the 20 cap, so 30 favourites give runtime 20.
                        if (jobj.has("fav_vod"))
                        {
                            itemList = new ArrayList<StreamItem>();
                            arr = jobj.getJSONArray("fav_vod");

                            for (int i = 0; i < arr.length(); i++) {
                                if (i == 20)
                                    break;
                                JSONObject jb = arr.getJSONObject(i);
                                StreamItem t = new StreamItem();
                                t.seriesId = jb.getInt("i");
                                t.title = jb.getString("n");
                                if (jb.has("c"))
                                    t.cast = "a";

                                t.movie = true;

                                itemList.add(t);
                            }

                            if (!itemList.isEmpty()) {
                                item = new StreamItem();
                                item.type = 3;
                                item.rank = -4;
                                item.runtime = itemList.size();
                                item.title = "Movies Favorite";
                                item.genre = "movie";
                                catRow = new CategoryRow();
                                catRow.header = item.clone();
                                catRow.items = itemList;

                                lis.add(catRow);
                            }
                        }

                        // full lists of the home sections, the rows only show the first 20
                        Functions.homeSections = new HashMap<>();
                        // vod_home_items is created here but no branch below adds to it.
                        ArrayList<StreamItem> vod_home_items = new ArrayList<StreamItem>();

                        // vod_home is an object whose keys are section names and whose values are
                        // item arrays; each key becomes its own row.
                        if (jobj.has("vod_home"))
                        {
                            Iterator<String> vod_keys = jobj.getJSONObject("vod_home").keys();

                            while (vod_keys.hasNext()) {
                                String k = vod_keys.next();


                                // Two lists are built over the same StreamItem objects: itemList
                                // keeps every entry and limitedItems only the first 20.
                                itemList = new ArrayList<>();
                                ArrayList<StreamItem> limitedItems = new ArrayList<>();
                                // The section array is looked up again by key on each pass; a key
                                // whose value is not an array throws and ends all parsing.
                                arr = jobj.getJSONObject("vod_home").getJSONArray(k);

                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject jb = arr.getJSONObject(i);
                                    StreamItem t = new StreamItem();
                                    t.seriesId = jb.getInt("i");
                                    t.title = jb.getString("n");
                                    if (jb.has("c"))
                                        t.cast = "a";

                                    t.movie = true;

                                    // With 45 entries, limitedItems gets indexes 0 to 19 and
                                    // itemList all 45; the row shows 20 while homeSections and the
                                    // header runtime keep 45.
                                    if (i < 20)
                                        limitedItems.add(t);

                                    itemList.add(t);
                                }

                                if (!itemList.isEmpty())
                                {
                                    // The full list is stored under the section name so the
                                    // complete section can be read from Functions.homeSections
                                    // later.
                                    Functions.homeSections.put(k, itemList);

                                    item = new StreamItem();
                                    // Section headers use rank -100, and both title and genre are
                                    // the section key; movie is true because these are VOD
                                    // sections.
                                    item.rank = -100;
                                    item.runtime = itemList.size();
                                    item.title = k;
                                    item.genre = k;
                                    item.movie = true;

                                    catRow = new CategoryRow();
                                    catRow.header = item.clone();
                                    // The row holds the capped list, while the full list lives
                                    // only in homeSections.
                                    catRow.items = limitedItems;

                                    lis.add(catRow);
                                }


                            }

                        }


                        itemList = new ArrayList<StreamItem>();
                        // The series key is required like vod; if it is missing, this throws, and
                        // the Series row and every row after it are skipped.
                        arr = jobj.getJSONArray("series");
                        for(int i=0;i<arr.length();i++){
                            if(i == 20) break;
                            JSONObject jb = arr.getJSONObject(i);
                            StreamItem t=new StreamItem();
                            t.seriesId =jb.getInt("i");
                            t.title = jb.getString("n");
                            if(jb.has("c"))
                                t.cast="a";

                            // Series items are marked as not movies, which is the only change from
                            // the vod loop.
                            t.movie = false;
                            itemList.add(t);
                        }

                        // The Series header mirrors the Movies header, with type 0, rank -1,
                        // runtime 1000 and genre series.
                        item = new StreamItem();
                        item.type = 0;
                        item.runtime = 1000;
                        item.title = "Series";
                        item.genre = "series";
                        item.rank = -1;

                        catRow = new  CategoryRow();
                        catRow.header = item.clone();
                        catRow.items = itemList;

                        lis.add(catRow);


                    // Continue-watching series are optional, with type 2 and rank -3; runtime is
                    // the parsed count, capped at 20.
                    if (jobj.has("resume_series"))
                    {
                        itemList = new ArrayList<StreamItem>();
                        arr = jobj.getJSONArray("resume_series");

                        for (int i = 0; i < arr.length(); i++) {
                            if (i == 20)
                                break;
                            JSONObject jb = arr.getJSONObject(i);
                            StreamItem t = new StreamItem();
                            t.seriesId = jb.getInt("i");
                            t.title = jb.getString("n");
                            if (jb.has("c"))
                                t.cast = "a";

                            t.movie = false;

                            itemList.add(t);
                        }

                        if (!itemList.isEmpty()) {
                            item = new StreamItem();
                            item.type = 2;
                            item.runtime = itemList.size();
                            item.title = "Series Continue Watching";
                            item.genre =  "series";
                            item.rank = -3;
                            catRow = new CategoryRow();
                            catRow.header = item.clone();
                            catRow.items = itemList;

                            lis.add(catRow);
                        }
                    }


                    // Favourite series mirror favourite movies, with type 3 and rank -4, and only
                    // when at least one entry exists.
                    if (jobj.has("fav_series"))
                    {
                        itemList = new ArrayList<StreamItem>();
                        arr = jobj.getJSONArray("fav_series");

                        for (int i = 0; i < arr.length(); i++) {
                            if (i == 20)
                                break;
                            JSONObject jb = arr.getJSONObject(i);
                            StreamItem t = new StreamItem();
                            t.seriesId = jb.getInt("i");
                            t.title = jb.getString("n");
                            if (jb.has("c"))
                                t.cast = "a";

                            t.movie = false;

                            itemList.add(t);
                        }

                        if (!itemList.isEmpty()) {
                            item = new StreamItem();
                            item.type = 3;
                            item.runtime = itemList.size();
                            item.title = "Series Favorite";
                            item.genre =  "series";
                            item.rank = -4;
                            catRow = new CategoryRow();
                            catRow.header = item.clone();
                            catRow.items = itemList;

                            lis.add(catRow);
                        }
                    }

                    // Series sections are parsed like vod_home sections but go into the same
                    // homeSections map, so a series section with the same key as a vod section
                    // replaces that vod list.
                    if (jobj.has("series_home"))
                   {
                        Iterator<String> series_keys = jobj.getJSONObject("series_home").keys();

                        while (series_keys.hasNext()) {
                            String k = series_keys.next();

                            itemList = new ArrayList<>();

                            ArrayList<StreamItem> limitedItems = new ArrayList<>();
                            arr = jobj.getJSONObject("series_home").getJSONArray(k);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jb = arr.getJSONObject(i);
                                StreamItem t = new StreamItem();
                                t.seriesId = jb.getInt("i");
                                t.title = jb.getString("n");
                                if (jb.has("c"))
                                    t.cast = "a";

                                t.movie = false;

                                if (i < 20)
                                    limitedItems.add(t);

                                itemList.add(t);
                            }

                            // Only non-empty series sections are stored and shown; their headers
                            // have movie false.
                            if (!itemList.isEmpty()) {
                                Functions.homeSections.put(k, itemList);

                                item = new StreamItem();
                                item.rank = -100;
                                item.runtime = itemList.size();
                                item.title = k;
                                item.genre = k;
                                item.movie = false;

                                catRow = new CategoryRow();
                                catRow.header = item.clone();
                                catRow.items = limitedItems;

                                lis.add(catRow);
                            }
                        }
                    }

                } catch (Exception ex) {

                }


                // The adapter is bound even after a parsing failure, so the screen shows whatever
                // rows were added before the error.
                LayoutInflater inflater = (LayoutInflater) view;
                ContentAdapter adapt = new ContentAdapter(inflater.getContext(), lis);
                VodHomeFragment pg = (VodHomeFragment) binding.root;
                // A fresh layout manager and adapter are set on each run, replacing any previous
                // list.
                pg.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                pg.recyclerView.setAdapter(adapt);
                break;
            }
            case 4:
                // Kinds 4, 5, 7 and 6 share the row-building logic in the helper methods below,
                // each for its own fragment.
                buildLiveCategories();
                break;
            case 5:
                buildMovieCategories();
                break;
            case 6:
                buildHomeCategories();
                break;
            case 7:
                buildSeriesCategories();
                break;
            case 8: {
                // Kind 8 fetches extra data for a preview page: owner is the page, data the item
                // being shown and view the URL to request.
                WebPreviewFragment page = (WebPreviewFragment) owner;
                StreamItem requestChannel = (StreamItem) data;
                String requestUrl = (String) view;
                A_2 sharedClient = WebPreviewFragment.getHttpClient();

                // The request is skipped if the page is not ready or has moved on to another item,
                // detected by loadState differing from the item's seriesId.
                if (page.isReady() == false || page.loadState != requestChannel.seriesId.intValue()) return;

                // A GET request asking for JSON, with a browser-style User-Agent and Referer
                // header, is built for the given URL.
                Request.Builder builder = new Request.Builder(1);
                builder.get();
                ((t_2) builder.headers).add("accept", "application/json");
                ((t_2) builder.headers).add("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
                ((t_2) builder.headers).add("Referer", "https://www.google.com/");
                builder.url(requestUrl);
                Request request = builder.build();
                A_2 client = WebPreviewFragment.getHttpClient();
                RealCall call = new RealCall(client, request);
                // The call is kept on the page as pendingLoad before being enqueued; its result is
                // handled by a RatingCallback in mode 0.
                page.pendingLoad = call;
                call.enqueue(new RatingCallback(page, requestChannel, 0));
                break;
            }
            case 9:
                loadImdbDetails();
                break;
            case 10: {
                // Kind 10 shows a rating string on the preview page, with the same readiness and
                // loadState check as kind 8.
                RatingCallback callback = (RatingCallback) this.owner;
                StreamItem requestChannel = (StreamItem) this.data;
                String rating = (String) this.view;

                WebPreviewFragment page = callback.host;
                A_2 sharedClient = WebPreviewFragment.getHttpClient();
                if (page.isReady() && callback.host.loadState == requestChannel.seriesId.intValue()) {
                    // The rating is also saved in page.subtitle; loadImdbDetails shows that value
                    // in preference to the rating in the info JSON.
                    page.subtitle = rating;
                    page.binding.ratingText.setText(rating);
                    page.binding.ratingText.setVisibility(View.VISIBLE);
                    page.binding.ratingBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 11:
                initEmojiCompat();
                break;
            case 12: {
                // Kind 12 ends the transition of the child view in data within the ViewGroup in
                // owner, then calls c on effect.c.b with the effect.
                androidx.fragment.app.f_2 effect = (androidx.fragment.app.f_2) view;
                ((ViewGroup) owner).endViewTransition((View) data);
                ((l0_2) effect.c.b).c(effect);
                break;
            }
            case 13: {
                androidx.fragment.app.y_2 fragmentIn = ((l0_2) owner).c;
                androidx.fragment.app.y_2 fragInfo = ((l0_2) data).c;
                f0_2 defTransition = a0.a;
                break;
            }
            case 14: {
                // Kind 14 forwards a load event to the MediaListener in data, with the target's
                // index and media id and the LoadInfo in view.
                EventTarget ctrl = (EventTarget) this.owner;
                int pos = ctrl.index;
                LoadInfo load = (LoadInfo) this.view;
                ((MediaListener) this.data).onLoad(pos, ctrl.mediaId, load);
                break;
            }
            case 15:
                applyRequestConfig();
                break;
            default: {
                // The default kind stores the player state from data on the PlayerImpl behind the
                // pending update's holder, then sends an analytics event stamped with the
                // collector's current event time.
                PendingUpdate update = (PendingUpdate) this.owner;
                PlayerImpl player = ((PlayerHolder) update.holder).impl;
                player.state = (PlayerState) this.data;
                AnalyticsCollector analytics = player.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1022, new ListenerEvent(26));
                break;
            }
        }
    }

    /**
     * Starts loading the emoji font: owner is the FontLoader, data the callback to notify and view
     * the executor the loader uses.
     */
    private final void initEmojiCompat() {
        FontLoader loader = (FontLoader) owner;
        LoadCallback callback = (LoadCallback) data;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) view;
        try {
            FontConfig provider = FontConfigs.create(loader.context);
            // A missing font config is turned into an exception so that it reaches the same catch
            // path as any other failure.
            if (provider == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            androidx.emoji2.text.o_2 impl = (androidx.emoji2.text.o_2) (androidx.emoji2.text.h_2) provider.loader;
            // The executor is assigned while holding impl.m, so other code locking that object
            // sees the executor before loading begins.
            synchronized (impl.m) { impl.o = executor; }
            ((androidx.emoji2.text.h_2) provider.loader).a(new androidx.emoji2.text.j_2(callback, executor));
        } catch (Throwable throwable) {
            // Any Throwable, including errors, is reported through onFailed and then the executor
            // is shut down, so it accepts no further tasks.
            callback.onFailed(throwable);
            executor.shutdown();
        }
    }

    /**
     * Refreshes the analytics queue tracker from the profile list in data; view is the MediaId
     * used as the reading period when the list is not empty.
     */
    private final void applyRequestConfig() {
        QueueUpdater updater = (QueueUpdater) owner;
        ImmutableList currentUser = ((ProfileSource) data).list();
        AnalyticsCollector analytics = updater.analytics;
        PlayerHost player = analytics.player;
        AnalyticsCollector.MediaPeriodQueueTracker requestInfo = analytics.queueTracker;
        // The tracker gets its own copy of the list, made with ImmutableList.copyOf.
        requestInfo.queue = ImmutableList.copyOf(currentUser);
        // With a non-empty list, the first element becomes the playing id and view becomes the
        // reading id; requireNonNull throws if view is null, leaving the tracker half updated.
        if (currentUser.isEmpty() == false) {
            requestInfo.playing = (MediaId) currentUser.get(0);
            MediaId reading = (MediaId) view;
            Objects.requireNonNull(reading);
            requestInfo.reading = reading;
        }
        // The current period is only looked up when none is set, from the player, the new queue,
        // the playing id and the tracker's period.
        if (requestInfo.current == null) {
            requestInfo.current = AnalyticsCollector.MediaPeriodQueueTracker.findCurrent(player, (ImmutableList) requestInfo.queue, (MediaId) requestInfo.playing, (TimelinePeriod) requestInfo.period);
        }
        // Timelines are refreshed last so they use the queue, playing and current values set
        // above.
        requestInfo.updateTimelines(player.currentTimeline());
    }


    /**
     * Handles the detail response: owner is the RatingCallback, data the item and view the JSON
     * text; it fills the preview page and then starts a title search by release year.
     */
    private final void loadImdbDetails() {
        RatingCallback callback = (RatingCallback) owner;
        StreamItem requestChannel = (StreamItem) data;
        String response = (String) view;
        WebPreviewFragment page = callback.host;
        A_2 sharedClient = WebPreviewFragment.getHttpClient();
        // A late response for an item the page no longer shows, or a page that is not ready, is
        // dropped before any field is changed.
        if (!page.isReady() || callback.host.loadState != requestChannel.seriesId.intValue()) {
            return;
        }
        try {
            // The response must contain an info object; otherwise the method returns and leaves
            // the page as it was.
            page.info = new JSONObject(response).getJSONObject("info");
        } catch (Exception e) {
            return;
        }
        // The displayed title is cleaned for the search, starting with " 4K" being replaced by a
        // space.
        page.cleanTitle = page.binding.itemTitle.getText().toString().replace(" 4K", " ");
        page.releaseYear = "";
        // The release-date key differs by type: releasedate for movies and releaseDate for series,
        // defaulting to an empty string.
        page.releaseDate = page.info.optString(requestChannel.movie.booleanValue() ? "releasedate" : "releaseDate", "");
        if (!page.releaseDate.isEmpty()) {
            // The year is the text before the first dash, so "2019-05-03" gives "2019"; a date
            // with no dash is used whole.
            page.releaseYear = page.releaseDate.split("-")[0];
        }
        // The year and multi-audio tags are removed from the title; for example "Heat 1995 4K"
        // becomes "Heat 1995 " and then "Heat  ", which the search later trims to "Heat".
        page.cleanTitle = page.cleanTitle.replace(page.releaseYear, "").replace("(Multi Audio)", "").replace("(multi audio)", "")
                .replace("(multiaudio)", "");

        if (page.isReady() && page.info != null) {
            try {
                // A rating already delivered through kind 10 in page.subtitle takes precedence
                // over the rating inside info.
                if (!page.subtitle.isEmpty()) {
                    page.binding.ratingText.setText(page.subtitle);
                    page.binding.ratingText.setVisibility(View.VISIBLE);
                } else {
                    page.binding.ratingText.setVisibility(View.GONE);
                    try {
                        // The info rating is shown with one decimal in US format, so 7.25 becomes
                        // "7.3"; a result of "0.0" keeps the text hidden.
                        if (!page.info.isNull("rating") && !page.info.getString("rating").isEmpty()) {
                            double rating = page.info.optDouble("rating");
                            page.binding.ratingText.setText(String.format(java.util.Locale.US, "%.1f", Double.valueOf(rating)));
                            if (!page.binding.ratingText.getText().equals("0.0")) {
                                page.binding.ratingText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading the rating hides the rating text instead of
                        // leaving a partial value.
                        page.binding.ratingText.setVisibility(View.GONE);
                    }
                }
                // The rating bar follows the rating text; it is shown here only when the text is
                // visible.
                if (page.binding.ratingText.getVisibility() == View.VISIBLE) {
                    page.binding.ratingBar.setVisibility(View.VISIBLE);
                }
                // The release year and plot go into the page's text views, with the plot
                // defaulting to an empty string.
                page.binding.buttonRetryAction.setText(page.releaseYear);
                page.binding.itemSubtitle.setText(page.info.optString("plot", ""));
                // The backdrop list is reset for each item, so images from a previous item are not
                // reused.
                page.playlist = new JSONArray();
                try {
                    // backdrops come either as an array or as one path per line
                    Object backdrop = page.info.opt("backdrop_path");
                    if (backdrop instanceof JSONArray) {
                        page.playlist = (JSONArray) backdrop;
                    }
                    // The newline-separated backdrop field is used only when backdrop_path gave no
                    // array or an empty one; lines are trimmed and blank lines skipped.
                    if (page.playlist.length() == 0 && page.info.has("backdrop")) {
                        for (String line : page.info.getString("backdrop").split("\\r?\\n")) {
                            if (!line.trim().isEmpty()) {
                                page.playlist.put(line.trim());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // The trailer id and genre are read with empty defaults, so missing keys leave
                // blank fields rather than throwing.
                page.currentId = page.info.optString("youtube_trailer", "");
                page.binding.buttonWriteResponse.setText(page.info.optString("genre", ""));
                // Backdrops start showing only when at least one path exists; playlistIndex is
                // reset to -1 before showNextItem is called.
                if (page.playlist.length() != 0) {
                    page.binding.backdropImage.setVisibility(View.VISIBLE);
                    page.playlistIndex = -1;
                    page.showNextItem();
                }
            } catch (Exception e) {
            }
        }

        // The title search runs only when a release year was found; a failure in the view updates
        // above does not prevent it.
        if (!page.releaseYear.isEmpty()) {
            String year = page.releaseYear;
            String title = page.cleanTitle.trim();
            try {
                // search the title from the year before the release year to its end
                String startYear = year.matches("\\d{4}") ? String.valueOf(Integer.parseInt(year) - 1) : year;
                JSONArray types = new JSONArray();
                // Movies search the movie type, while series search both tvSeries and
                // tvMiniSeries.
                if (requestChannel.movie) {
                    types.put("movie");
                } else {
                    types.put("tvSeries");
                    types.put("tvMiniSeries");
                }
                JSONObject variables = new JSONObject().put("title", title.trim()).put("types", types)
                        .put("start", startYear + "-01-01").put("end", year.concat("-12-31"));
                // The GraphQL query asks for the first five matches with their id, title text and
                // aggregate rating within the title, type and date limits.
                String graphqlBody = new JSONObject().put("operationName", "Search")
                        .put("query",
                        "query Search($title: String!, $types: [String!]!, $start: Date!, $end: Date!) { advancedTitleSearch(first: 5, constraints: { titleTextConstraint: { searchTerm: $title } titleTypeConstraint: { anyTitleTypeIds: $types } releaseDateConstraint: { releaseDateRange: { start: $start, end: $end } } }) { edges { node { title { id titleText { text } ratingsSummary { aggregateRating } } } } } }")
                        .put("variables", variables).toString();
                Request.Builder builder = new Request.Builder(1);
                builder.url("https://api.graphql.imdb.com/");
                builder.header("Content-Type", "application/json");
                builder.header("Accept", "application/json");
                builder.header("User-Agent",
                          "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
                builder.header("Origin",  "https://www.imdb.com");
                builder.header("Referer", "https://www.imdb.com/");
                builder.header("x-imdb-user-country",  "US");
                builder.header("x-imdb-user-language", "en-US");
                // The body is sent as a JSON POST using the page's shared JSON media type, with
                // headers that present the request as coming from the IMDb website.
                builder.method("POST",
                        RequestBody.create(
                                graphqlBody,
                                WebPreviewFragment.jsonMediaType));
                Request request = builder.build();

                A_2 client = WebPreviewFragment.getHttpClient();
                // The call is kept on the page as pendingDetail before being enqueued, and its
                // result goes to a RatingCallback in mode 1.
                page.pendingDetail = new RealCall(client, request);
                page.pendingDetail.enqueue(
                        new RatingCallback(page, requestChannel, 1));
            } catch (Exception e) {
            }
        }
    }

        /**
         * Builds the live category rows from a JSON array of categories, each with id, list and
         * optional lock, using the cached live categories as headers.
         */
        private final void buildLiveCategories() {
            ArrayList<CategoryRow> rows = (ArrayList<CategoryRow>) data;
            LayoutBinding binding = (LayoutBinding) owner;
            try {
                // Array of categories
                JSONArray vodCategoryArray = new JSONArray(Functions.responseText);
                for (int x = 0; x < vodCategoryArray.length(); x++) {
                    JSONObject jsonObj = vodCategoryArray.getJSONObject(x);
                    JSONArray subCatArray = jsonObj.getJSONArray("list");

                    ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                    ArrayList<StreamItem> vodList = new ArrayList<>();

                    StreamItem catom;
                    StreamItem vodCat = null;

                    // The category id is mapped to a position in liveCategories; an unknown id
                    // unboxes null and throws, which ends parsing for that category and every
                    // later one.
                    int catVodId = (Integer) Functions.liveCategoryIndexes.get(jsonObj.getInt("id"));

                    catom = (StreamItem) Functions.liveCategories.get(catVodId);
                    vodCat = catom;
                    // The cached category is the shared object, so changes made to it here remain
                    // visible through Functions.liveCategories.
                    jsonObj.put("name", vodCat.title);

                    // When the response has no lock, the cached views value fills it in; when it
                    // has one, the cache is updated to match, so both agree below.
                    if (jsonObj.isNull("lock"))
                        jsonObj.put("lock", vodCat.views);
                    else
                        vodCat.views = jsonObj.getInt("lock");

                    // Only unlocked categories list their channels, up to 20, each marked
                    // favourite with year set to the category id.
                    if (jsonObj.getInt("lock") == 0) {
                        for (int i = 0; i < subCatArray.length(); i++) {
                            if (i == 20) break;
                            JSONObject jObj = subCatArray.getJSONObject(i);
                            StreamItem a = new StreamItem();
                            a.seriesId = jObj.getInt("i");
                            a.title = jObj.getString("n");
                            a.favourite = true;
                            a.year = jsonObj.getInt("id");

                            if (jObj.has("c"))
                                a.cast = "a";

                            items.add(a);
                        }
                    }

                    // A category with an empty list gets no row at all, locked or not.
                    if (subCatArray.length() != 0) {
                        // A locked category shows only a More entry carrying the category id in
                        // rank and the lock value in views.
                        if (jsonObj.getInt("lock") == 1) {
                            StreamItem i = new StreamItem();
                            i.title = "More";
                            i.cast = "more";
                            i.rank = jsonObj.getInt("id");
                            i.views = jsonObj.getInt("lock");
                            i.favourite = true;
                            items.add(i);
                        }

                        // Header runtime is the full list length, not the capped count, so 50
                        // channels give runtime 50 and 20 shown items.
                        vodCat.runtime = subCatArray.length();
                        vodCat.genre = "live";
                        vodCat.rank = jsonObj.getInt("id");

                        CategoryRow row = new CategoryRow();
                        // The row gets a clone of the cached header, set after the shared object
                        // was updated.
                        row.header = vodCat.clone();
                        row.items = items;
                        rows.add(row);
                    }
                }
            } catch (Exception e) {
            }
            // The adapter is bound even if parsing stopped early, showing the rows built up to
            // that point.
            LayoutInflater inflater = (LayoutInflater) view;
            ContentAdapter adapter = new ContentAdapter(inflater.getContext(), rows);
            LiveFragment fragment = (LiveFragment) binding.root;
            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            fragment.recyclerView.setAdapter(adapter);
        }

    /**
     * Builds the movie category rows in the same way as the live rows, using the movie category
     * caches.
     */
    private final void buildMovieCategories() {
        ArrayList<CategoryRow> rows = (ArrayList<CategoryRow>) data;
        LayoutBinding binding = (LayoutBinding) owner;
        try {
            JSONArray vodCategoryArray = new JSONArray(Functions.responseText);
            for (int x = 0; x < vodCategoryArray.length(); x++) {
                JSONObject jObj = vodCategoryArray.getJSONObject(x);
                ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                JSONArray videos = jObj.getJSONArray("list");
                HashMap<Integer, StreamItem> vodMap = new HashMap<>();
                ArrayList<StreamItem> catms = new ArrayList<>();
                ArrayList<StreamItem> movieIds = new ArrayList<>();
                ArrayList<StreamItem> vodItems = new ArrayList<>();
                ArrayList<StreamItem> vodTopItems = new ArrayList<>();
                ArrayList<StreamItem> vodSeries = new ArrayList<>();
                ArrayList<StreamItem> vodMovies = new ArrayList<>();
                ArrayList<StreamItem> welcomeItems = new ArrayList<>();
                ArrayList<StreamItem> vodTVItems = new ArrayList<>();
                ArrayList<StreamItem> tvShow = new ArrayList<>();
                StreamItem catom;
                StreamItem vodCat = null;
                // An id missing from movieCategoryIndexes throws on unboxing and stops the loop,
                // leaving only the rows built so far.
                int catVodId = (Integer) Functions.movieCategoryIndexes.get(jObj.getInt("id"));

                catom = (StreamItem) Functions.movieCategories.get(catVodId);
                vodCat = catom;

                jObj.put("name", vodCat.title);
                // As for live categories, the lock value is synchronised in both directions
                // between the response and the cached header.
                if (jObj.isNull("lock"))
                    jObj.put("lock", vodCat.views);
                else
                    vodCat.views = jObj.getInt("lock");

                if (jObj.getInt("lock") == 0) {
                    for (int i = 0; i < videos.length(); i++) {
                        if (i == 20) break;
                        JSONObject theObj = videos.getJSONObject(i);
                        StreamItem a = new StreamItem();
                        a.seriesId = theObj.getInt("i");
                        a.title = theObj.getString("n");
                        if (theObj.has("c"))
                            a.cast = "a";

                        // The movie flag of each item follows Functions.contentType, set to true
                        // only when it equals "movie".
                        a.movie = false;
                        if (Functions.contentType.equals("movie"))
                            a.movie = true;
                        items.add(a);
                    }
                }

                if (videos.length() != 0) {
                    // The locked placeholder has seriesId -1 and is marked as a movie and not
                    // favourite.
                    if (jObj.getInt("lock") == 1) {
                        StreamItem i = new StreamItem();
                        i.seriesId = -1;
                        i.title = "More";
                        i.cast = "more";
                        i.rank = jObj.getInt("id");
                        i.views = jObj.getInt("lock");
                        i.movie = true;
                        i.favourite = false;
                        items.add(i);
                    }

                    // Headers take the full video count as runtime, the category id as rank and
                    // genre "more".
                    vodCat.runtime = videos.length();

                    vodCat.rank = jObj.getInt("id");
                    vodCat.genre = "more";
                    vodCat.favourite = false;
                    CategoryRow row = new CategoryRow();
                    row.header = vodCat.clone();
                    row.items = items;
                    rows.add(row);

                }

            }

        } catch (Exception ex) {
        }

        // The adapter is bound on the MovieFragment whether or not parsing finished.
        LayoutInflater inflater = (LayoutInflater) view;
        ContentAdapter adapter = new ContentAdapter(inflater.getContext(), rows);
        MovieFragment fragment = (MovieFragment) binding.root;
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        fragment.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the series category rows in the same way, using the series category caches; the
     * headers get genre "series".
     */
    private final void buildSeriesCategories() {
        ArrayList<CategoryRow> rows = (ArrayList<CategoryRow>) data;
        LayoutBinding binding = (LayoutBinding) owner;
        try {
            JSONArray vodCategoryArray = new JSONArray(Functions.responseText);
            for (int x = 0; x < vodCategoryArray.length(); x++) {
                JSONObject jObj = vodCategoryArray.getJSONObject(x);
                ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                JSONArray videos = jObj.getJSONArray("list");

                HashMap<Integer, StreamItem> vodMap = new HashMap<>();
                ArrayList<StreamItem> catms = new ArrayList<>();
                ArrayList<StreamItem> movieIds = new ArrayList<>();
                ArrayList<StreamItem> vodItems = new ArrayList<>();
                ArrayList<StreamItem> vodTopItems = new ArrayList<>();
                ArrayList<StreamItem> vodSeries = new ArrayList<>();
                ArrayList<StreamItem> vodMovies = new ArrayList<>();
                ArrayList<StreamItem> welcomeItems = new ArrayList<>();
                ArrayList<StreamItem> vodTVItems = new ArrayList<>();
                ArrayList<StreamItem> tvShow = new ArrayList<>();


                StreamItem catom;
                StreamItem vodCat = null;

                // An id missing from seriesCategoryIndexes throws and stops processing of the
                // remaining categories.
                int catVodId = (Integer) Functions.seriesCategoryIndexes.get(jObj.getInt("id"));
                catom = (StreamItem) Functions.seriesCategories.get(catVodId);
                vodCat = catom;

                jObj.put("name", vodCat.title);
                if (jObj.isNull("lock"))
                    jObj.put("lock", vodCat.views);
                else
                    vodCat.views = jObj.getInt("lock");

                if (jObj.getInt("lock") == 0) {
                    for (int i = 0; i < videos.length(); i++) {
                        if (i == 20)
                            break;

                        JSONObject theObj = videos.getJSONObject(i);
                        StreamItem a = new StreamItem();
                        a.seriesId = theObj.getInt("i");
                        a.title = theObj.getString("n");

                        if (theObj.has("c"))
                            a.cast = "a";

                        // As in the movie rows, item.movie depends on Functions.contentType rather
                        // than on this being the series screen.
                        a.movie = false;
                        if (Functions.contentType.equals("movie"))
                            a.movie = true;
                        items.add(a);
                    }
                }

                if (videos.length() != 0) {
                    // The series More placeholder has seriesId -1 and movie false, with the
                    // category id in rank.
                    if (jObj.getInt("lock") == 1) {
                        StreamItem i = new StreamItem();
                        i.seriesId = -1;
                        i.title = "More";
                        i.cast = "more";
                        i.rank = jObj.getInt("id");
                        i.views = jObj.getInt("lock");
                        i.movie = false;
                        items.add(i);
                    }

                    // Runtime is the full list length, while the row holds at most 20 items.
                    vodCat.runtime = videos.length();

                    vodCat.rank = jObj.getInt("id");
                    vodCat.genre = "series";
                    vodCat.favourite = false;
                    CategoryRow row = new CategoryRow();
                    row.header = vodCat.clone();
                    row.items = items;
                    rows.add(row);

                }

            }

        } catch (Exception ex) {
        }

        // The adapter is set on the SeriesFragment with whatever rows were built.
        LayoutInflater inflater = (LayoutInflater) view;
        ContentAdapter adapter = new ContentAdapter(inflater.getContext(), rows);
        SeriesFragment fragment = (SeriesFragment) binding.root;
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        fragment.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds search result rows from a JSON object with optional vod, series and live arrays,
     * storing every match in Functions result lists and showing up to 20 per row.
     */
    private final void buildHomeCategories() {
        ArrayList<CategoryRow> rows = (ArrayList<CategoryRow>) data;
        SearchCallback callback = (SearchCallback) owner;
        try {
            JSONObject jObj = new JSONObject(Functions.responseText);
            if (jObj.has("vod")) {
                ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                // The shared result lists are appended to and not cleared here, so entries from an
                // earlier call stay and count toward the header runtime.
                for (int i = 0; i < jObj.getJSONArray("vod").length(); i++) {
                    JSONObject theObj = jObj.getJSONArray("vod").getJSONObject(i);
                    StreamItem a = new StreamItem();
                    a.seriesId = theObj.getInt("i");
                    a.title = theObj.getString("n");

                    if (theObj.has("c"))
                        a.cast = "a";

                    a.movie = true;
                    Functions.movieSearchResults.add(a);
                }

                // the row shows copies of the first 20 items
                if (!Functions.movieSearchResults.isEmpty()) {
                    for (int i = 0; i < Functions.movieSearchResults.size(); ++i) {
                        items.add(((StreamItem) Functions.movieSearchResults.get(i)).clone());
                        // The break after index 19 stops the copy at 20 items; a list of 8 copies
                        // all 8.
                        if (i == 19)
                            break;
                    }

                    StreamItem catm = new StreamItem();
                    catm.type = 0;
                    catm.title = "Movies";
                    catm.genre = "movie";
                    // The header runtime is the total number of stored movie results, which can be
                    // larger than the 20 shown.
                    catm.runtime = Functions.movieSearchResults.size();

                    CategoryRow row = new CategoryRow();
                    row.header = catm.clone();
                    row.items = items;
                    rows.add(row);
                }
            }

            if (jObj.has("series")) {
                ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                for (int i = 0; i < jObj.getJSONArray("series").length(); i++) {
                    JSONObject theObj = jObj.getJSONArray("series").getJSONObject(i);
                    StreamItem a = new StreamItem();
                    a.seriesId = theObj.getInt("i");
                    a.title = theObj.getString("n");

                    if (theObj.has("c"))
                        a.cast = "a";

                    a.movie = false;
                    Functions.seriesSearchResults.add(a);
                }
                if (!Functions.seriesSearchResults.isEmpty()) {
                    for (int i = 0; i < Functions.seriesSearchResults.size(); ++i) {
                        items.add(((StreamItem) Functions.seriesSearchResults.get(i)).clone());
                        if (i == 19)
                            break;
                    }

                    StreamItem catm = new StreamItem();
                    catm.type = 0;
                    // The series header uses lowercase "series" for both title and genre.
                    catm.title = "series";
                    catm.genre = "series";
                    catm.runtime = Functions.seriesSearchResults.size();

                    CategoryRow row = new CategoryRow();
                    row.header = catm.clone();
                    row.items = items;
                    rows.add(row);
                }
            }

            // Live results are skipped entirely when Functions.hideLive is set, so no live entries
            // are stored or shown.
            if (jObj.has("live") && !Functions.hideLive) {
                ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                for (int i = 0; i < jObj.getJSONArray("live").length(); i++) {
                    JSONObject theObj = jObj.getJSONArray("live").getJSONObject(i);
                    StreamItem a = new StreamItem();
                    a.seriesId = theObj.getInt("i");
                    a.title = theObj.getString("n");
                    a.favourite = true;
                    a.movie = false;
                    // Live results have year -1 and are marked as favourite channels that are not
                    // movies.
                    a.year = -1;

                    if (theObj.has("c"))
                        a.cast = "a";

                    Functions.liveSearchResults.add(a);
                }
                if (!Functions.liveSearchResults.isEmpty()) {
                    for (int i = 0; i < Functions.liveSearchResults.size(); ++i) {
                        items.add(((StreamItem) Functions.liveSearchResults.get(i)).clone());
                        if (i == 19)
                            break;
                    }

                    StreamItem catm = new StreamItem();
                    // The live header has type 2 and seriesId -1, unlike the type 0 headers of the
                    // other two rows.
                    catm.type = 2;
                    catm.title = "live";
                    catm.genre = "live";
                    catm.runtime = Functions.liveSearchResults.size();
                    catm.seriesId = -1;

                    CategoryRow row = new CategoryRow();
                    row.header = catm.clone();
                    row.items = items;
                    rows.add(row);
                }
            }

        } catch (Exception err) {
        }
        // The list is only replaced when at least one row was built; with no results the
        // RecyclerView keeps its previous state.
        if (!rows.isEmpty()) {
            LayoutInflater inflater = (LayoutInflater) view;
            ContentAdapter adapter = new ContentAdapter(inflater.getContext(), rows);
            // The SearchFragment is reached through the callback's fragment, which must be a
            // SearchActionListener.
            SearchActionListener listener = (SearchActionListener) callback.fragment;
            listener.fragment.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            SearchFragment fragment = listener.fragment;
            fragment.recyclerView.setAdapter(adapter);
            // The list is made visible only here, after its adapter is set.
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
