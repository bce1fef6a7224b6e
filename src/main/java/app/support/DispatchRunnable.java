/*
 * A single Runnable whose action is picked by the type code given at construction, so one class
 * can carry several deferred actions to an executor or handler. Type 0 passes an index and payload
 * to the EventCallback held by an EventDispatcher. Type 1 retries a detail-screen action with a
 * higher attempt count, type 2 handles a channel click on the live screen, type 3 parses
 * downloaded JSON into stream items and shows a category grid, and type 4 shows a subtitle line.
 * Any other type delivers a ListenerEvent to a set of listener holders, so the meaning of target,
 * index and payload depends entirely on type.
 */
package app.support;

import app.player.ChannelMenuListener;
import app.player.FavoriteRequest;
import app.player.PlayerUpdateTask;
import app.player.StreamItem;
import app.tv.CategoryGridFragment;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.selveria.Activity_Detail;
import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.MoreActivity;
import com.selveria.Player;
import com.selveria.R;

import common.Holder;
import listeners.ListenerEvent;
import listeners.ListenerHolder;
import screens.ScreenRef;
import tasks.LoadTask;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; each branch casts target and payload to the types it expects, so
     * a type that does not match its target fails with ClassCastException.
     */
    public final int type;

    public final Object target;
    public final Object payload;
    public final int index;

    /**
     * The argument order is target, index, payload, type; the constructor at the end takes payload
     * before index but fills the same fields.
     */
    public DispatchRunnable(Object target, int index, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((EventCallback)((EventDispatcher) this.target).handler).onResult(
                        index, (Serializable) payload);
                return;
            case 2:
                final LiveActivity activity = ((LiveActivity) this.target);
                // A stale index, for example 5 when the adapter now holds 3 items, or a missing
                // adapter ends the action before any selection state is touched.
                if (activity.channelAdapter == null || index >= activity.channelAdapter.getCount())
                    return;

                activity.selectedItem = (StreamItem) activity.channelAdapter.getItem(index);
                activity.lastStreamId = index;
                // In category 1 the click opens a popup anchored to the clicked view, which
                // arrives as payload; other categories toggle the favourite directly.
                if (LiveActivity.selectedCategory == 1) {
                    PopupMenu popupMenu = new PopupMenu(activity, (View) payload);
                    activity.getMenuInflater().inflate(R.menu.menu_channel,
                            popupMenu.getMenu());
                    // The first menu entry is hidden when the list holds exactly one channel.
                    popupMenu.getMenu().getItem(0).setVisible(
                            activity.channelAdapter.getCount() != 1);
                    popupMenu.setOnMenuItemClickListener(
                            new ChannelMenuListener(activity, index));
                    popupMenu.show();
                } else {
                    // Only items of type 0 can be favourited; clicks on other items do nothing.
                    if (activity.selectedItem.type != 0)
                        return;

                    // Toggle the favourite state and report it in the background
                    if (!activity.selectedItem.favorite) {
                        Integer id = activity.selectedItem.seriesId;

                        // The contains check keeps the same id from being added twice.
                        if (!Functions.favoriteIds.contains(id))
                            Functions.favoriteIds.add(id);

                        // The request runs on a new thread so the click handler does not block;
                        // this branch passes flag 1 and the removal branch passes flag 0.
                        new Thread(new FavoriteRequest(id, 1)).start();
                        activity.selectedItem.favorite = true;
                    } else {
                        final Integer id = activity.selectedItem.seriesId;
                        try {
                            // Any exception from remove is swallowed so that the request and the
                            // flag reset below still happen.
                            Functions.favoriteIds.remove(id);
                        } catch (Exception ignored) {}

                        new Thread(new FavoriteRequest(id, 0)).start();
                        activity.selectedItem.favorite = false;
                    }

                    // The label and the adapter are refreshed after the flag flips so the list
                    // shows the new state.
                    activity.updateCountLabel();
                    activity.channelAdapter.notifyDataSetChanged();
                }
                return;
            case 3:
                final LoadTask task = ((LoadTask) this.target);
                try {
                    // A parse error stops the loop but keeps the items already added, and the grid
                    // fragment below is still shown.
                    JSONArray jSONArray = new JSONArray(Functions.responseText);
                    int len = jSONArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        StreamItem streamItem = new StreamItem();
                        // Key "i" gives the id and "n" the name; if key "c" is present, cast is
                        // set to a fixed marker and the key's value is never read.
                        streamItem.seriesId = jSONObject.getInt("i");
                        streamItem.name = jSONObject.getString("n");
                        if (jSONObject.has("c")) {
                            streamItem.cast = "a";
                        }
                        // When the settings disallow, every parsed item is marked as not allowed.
                        if (!Functions.settings.allowed) {
                            streamItem.allowed = false;
                        }
                        Functions.streamItems.add(streamItem);
                    }
                } catch (Exception ignored) {}

                // Walks from the task's owner holder through the screen reference to its activity
                // to reach the fragment manager.
                FragmentManager fragmentManager = ((MoreActivity) ((ScreenRef) ((Holder) task.owner).value).activity)
                        .getSupportFragmentManager();
                fragmentManager.getClass();
                // The transaction gets the grid container id and a new grid fragment built from
                // the payload string and the index.
                a_2 transaction = new a_2(fragmentManager);
                transaction.j(R.id.gridViewContainer, new CategoryGridFragment(
                        (String) payload, index));
                transaction.e();
                return;
            case 1:
                // Each retry passes an attempt count one higher back to the detail screen; for
                // example, index 2 is sent as attempt 3.
                int attempt = index + 1;
                ((Activity_Detail) this.target).runWhenAttached((Runnable) payload, attempt);
                return;
            case 4:
                final Player player = (Player) this.target;

                // Only the newest queued subtitle is shown: if pendingSeekCount has changed since
                // this task was made, or the activity is gone, the task is dropped.
                if (index != player.pendingSeekCount || player.isActivityGone())
                    return;

                String text = (String) payload;
                // Empty text leaves the subtitle currently on screen untouched.
                if (!text.isEmpty()) {
                    player.subtitleView.setText(Html.fromHtml(Player.toHtmlBreaks(text)));
                    player.subtitleView.setVisibility(View.VISIBLE);
                    Handler handler = player.delayHandler;
                    PlayerUpdateTask runnable = player.resumeRunnable;
                    // Removing the callback before posting restarts the 2000 ms timer, so
                    // resumeRunnable runs 2 s after the last line shown instead of once per line.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 2000L);
                }
                return;
            default:
                // Here target is a snapshot of the listener set; released holders are skipped.
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) target) {
                    if (!holder.released) {
                        // An index of -1 records no flag bit; any other index sets that bit in the
                        // holder's flags before the event is invoked.
                        if (this.index != -1) {
                            holder.flags.bits.append(this.index, true);
                        }
                        holder.pending = true;
                        ListenerEvent event = (ListenerEvent) payload;
                        event.invoke(holder.listener);
                    }
                }
        }
    }

    public DispatchRunnable(Object target, Object payload, int index, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }
}
