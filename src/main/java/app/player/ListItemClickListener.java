/*
 * Handles taps on LiveActivity's category list in mode 0 and on its channel list in other modes.
 * In both lists a tap either finishes a pending move or opens the tapped row. A move drops the
 * moved row at the tapped position and sends the new order on a background thread. Opening a row
 * whose views field is 1 asks for the PIN unless Functions.pinUnlocked is set, and opening any
 * other row clears pinUnlocked, so an unlock lasts until an unlocked row is chosen. Category
 * choices reach the grid through a delayed LiveActionRunnable, and channel choices go to
 * onChannelChanged.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.selveria.Functions;
import com.selveria.LiveActivity;

import app.home.HomeLoadTask;

import java.util.ArrayList;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final LiveActivity activity;

    public final int mode;

    public ListItemClickListener(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LiveActivity activity = this.activity;
        switch (mode) {
            case 0:
                // With no category adapter the tap is ignored before any state changes.
                if (activity.categoryAdapter == null)
                    return;

                activity.categoryList.smoothScrollToPosition(position);
                activity.hideKeyboard(activity.searchInput);

                StreamItem item = (StreamItem) activity.categoryAdapter.getItem(position);
                // The selected position and category id are recorded before the move and lock
                // checks, so they change even when the tap ends a move or opens the PIN dialog.
                LiveActivity.selectedCategory = position;
                activity.currentCategory = item.seriesId;

                if (activity.categoryMoveMode) {
                    // Only positions above 1 accept a dropped category; a tap on position 0 or 1
                    // leaves move mode on and the order unchanged.
                    if (position > 1) {
                        // The row at categoryMoveFrom has votes zeroed, is removed, then inserted
                        // at the tapped position. Example: moving from 2 to 5 in eight rows shifts
                        // rows 3 to 5 up by one and puts the moved row at 5.
                        StreamItem movedItem = (StreamItem) activity.categoryAdapter.getItem(activity.categoryMoveFrom);
                        movedItem.votes = 0;
                        activity.categoryAdapter.remove(movedItem);
                        activity.categoryAdapter.insert(movedItem, position);

                        if (activity.categoryMoveFrom != position) {
                            // The full order is rebuilt as comma-separated seriesIds, such as
                            // "12,4,7", and sent with the moved id and its new position; a drop on
                            // its own spot sends nothing.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < activity.categoryAdapter.getCount(); i++) {
                                if (sb.length() > 0)
                                    sb.append(",");

                                StreamItem s = (StreamItem) activity.categoryAdapter.getItem(i);
                                sb.append(s.seriesId);
                            }

                            new Thread(new HomeLoadTask(movedItem.seriesId, position, sb.toString(), 1)).start();
                        }

                        // The list is redrawn and move mode ends even when the order did not
                        // change.
                        activity.categoryAdapter.notifyDataSetChanged();
                        activity.categoryMoveMode = false;
                    }
                } else if (item.views == 1 && !Functions.pinUnlocked) {
                    activity.showPinDialog("category_unlock");
                } else {
                    if(item.views != 1)
                        Functions.pinUnlocked = false;

                    activity.channelList.setSelection(0);
                    // The channel list goes back to the top, and 100 ms later LiveActionRunnable
                    // mode 1 marks the filter dirty and refreshes the grid.
                    activity.statusHandler.postDelayed(new LiveActionRunnable(activity, 1), 100);
                }
                break;
            default:
                // The bound check keeps getItem from reading past the end of the channel adapter.
                if (activity.channelAdapter == null || position >= activity.channelAdapter.getCount())
                    return;

                activity.hideKeyboard(activity.searchInput);
                activity.pendingCategory = activity.currentCategory;

                // Channel moves are taken only when the current category id is -2; in any other
                // category a tap opens the channel even in move mode.
                if (activity.channelMoveMode && activity.pendingCategory != null && activity.pendingCategory == -2) {
                    // Same remove-and-insert as for categories, but with no lower bound on the
                    // drop position.
                    StreamItem item2 = (StreamItem) activity.channelAdapter.getItem(activity.channelMoveFrom);
                    item2.votes = 0;
                    activity.channelAdapter.remove(item2);
                    activity.channelAdapter.insert(item2, position);

                    if (activity.channelMoveFrom != position) {
                        ArrayAdapter<StreamItem> adapter = activity.channelAdapter;
                        StringBuilder sb = new StringBuilder();
                        ArrayList<String> parts = new ArrayList<>();

                        // Only rows with views 0 enter the saved order. Example: ids 3, 9, 4 with
                        // views 0, 1, 0 give "3,4".
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItem(i).views == 0)
                                parts.add(String.valueOf(adapter.getItem(i).seriesId.intValue()));
                        }

                        boolean first = true;
                        for (String part : parts) {
                            if (!first)
                                sb.append(",");

                            sb.append(part);
                            first = false;
                        }

                        new Thread(new ApiRequestTask(sb.toString(), 1)).start();
                    }

                    activity.channelAdapter.notifyDataSetChanged();
                    activity.channelMoveMode = false;
                    // Returning here keeps the tap from also opening the channel.
                    return;
                }

                // currentItem and pendingIndex are set before the lock check, so the PIN dialog's
                // "listsel" path can open the same channel after a correct PIN.
                item = (StreamItem) activity.channelAdapter.getItem(position);
                activity.currentItem = item;
                activity.pendingIndex = position;
                // A locked channel opens once it has been unlocked; otherwise it asks the PIN.
                // Opening a channel that is not locked resets the unlock flag.
                if (item.views == 1) {
                    if (Functions.pinUnlocked) {
                        activity.onChannelChanged();
                    } else activity.showPinDialog("listsel");
                } else {
                    Functions.pinUnlocked = false;
                    activity.onChannelChanged();
                }
                break;
        }
    }
}
