/*
 * Deferred actions for LiveActivity, chosen by mode and posted through its handlers with a delay.
 * They cover refreshing the grid with or without marking the filter dirty, loading and
 * highlighting the current channel, marking the activity ready, hiding the info panel, and
 * replaying a click on the selected channel row.
 */
package app.player;

import android.view.View;

import com.selveria.LiveActivity;

public final class LiveActionRunnable implements Runnable {

    public final LiveActivity activity;

    public final int mode;

    public LiveActionRunnable(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.refreshGrid();
                break;
            case 1:
                activity.filterDirty = true;
                activity.refreshGrid();
                break;
            case 2:
                // The delayed post can run after the screen is closing, so nothing is loaded once
                // the activity is finishing or destroyed.
                if (!activity.isFinishingOrDestroyed()) {
                    activity.loadChannel(activity.currentItem.seriesId);

                    // Only the first load resets pendingCategory to 0; later loads keep the value
                    // ListItemClickListener set.
                    if (activity.firstLoad) {
                        activity.pendingCategory = 0;
                        activity.firstLoad = false;
                    }

                    activity.channelAdapter.markSelected(activity.selectedIndex);
                    activity.channelAdapter.notifyDataSetChanged();

                    // With the info panel gone the list jumps straight to the row; while the panel
                    // shows, it scrolls smoothly.
                    if (activity.infoPanel.getVisibility() == View.GONE)
                        activity.channelList.setSelection(activity.selectedIndex);
                     else
                        activity.channelList.smoothScrollToPosition(activity.selectedIndex);
                }
                break;
            case 3:
                activity.ready = true;
                break;
            case 4:
                activity.infoPanel.setVisibility(View.GONE);
                activity.infoVisible = false;
                break;
            default:
                // The replayed click needs an adapter and a selectedIndex inside its range; with 5
                // rows, index 5 is skipped. performItemClick then runs the list's item click
                // listener for that position.
                if (activity.channelList.getAdapter() != null && activity.selectedIndex != null && activity.selectedIndex < activity.channelList.getAdapter().getCount())
                    activity.channelList.performItemClick(null, activity.selectedIndex, 0L);
                break;
        }
    }
}
