/*
 * Handles the popup menu for one channel row, whose position is captured when the listener is
 * built. Move marks the activity's selected item as moving and records where the move starts.
 * Delete removes the channel from the favorites locally and through a background request, drops
 * the row and refreshes the lists and the count.
 */
package app.player;

import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;

import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.R;

public final class ChannelMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final LiveActivity activity;
    public final int position;

    public ChannelMenuListener(LiveActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        LiveActivity activity = this.activity;
        int itemId = item.getItemId();
        int position = this.position;
        // A votes value of 2 makes the adapter draw the row with row_moving until a later
        // markSelected resets it.
        if (itemId == R.id.move_channel) {
            activity.selectedItem.votes = 2;
            activity.channelAdapter.notifyDataSetChanged();
            activity.channelMoveMode = true;
            activity.channelMoveFrom = position;
        } else if (item.getItemId() == R.id.delete_favorite) {
            Integer channelId = activity.selectedItem.seriesId;
            try {
                Functions.favoriteIds.remove(channelId);
            } catch (Exception e) {
            }
            // The request runs on its own thread, off the UI thread, with 0 as its second
            // argument.
            new Thread(new FavoriteRequest(channelId, 0)).start();
            ArrayAdapter adapter = activity.channelAdapter;
            adapter.remove((StreamItem) adapter.getItem(position));
            activity.channelAdapter.notifyDataSetChanged();
            activity.refreshVisibleList();
            activity.updateCountLabel();
            // Reset the playback indices once the list is empty.
            if (activity.channelAdapter.getCount() == 0) {
                // With no rows left, the selection and offsets go back to their starting values,
                // so nothing points at a removed row.
                activity.selectedIndex = 0;
                activity.lastSelectedId = -1;
                activity.lastOffset = 0;
                activity.pendingSelectIndex = activity.selectedIndex;
            }
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
