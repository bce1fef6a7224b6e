/*
 * Runnable acting on a LiveActivity in one of three modes. Mode 0 and mode 1 bring a position into
 * view in categoryList or channelList. Any other mode starts moving a category: it records the
 * start position and marks the item, then refreshes the adapter.
 */
package app.player;

import com.selveria.LiveActivity;

public final class ScrollToPositionTask implements Runnable {
    public final int mode;
    public final LiveActivity activity;
    public final int position;

    public ScrollToPositionTask(LiveActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int i = this.position;
        LiveActivity ac = this.activity;
        switch (this.mode) {

            case 0:
                int firstVisible = ac.categoryList.getFirstVisiblePosition();
                int lastVisible = ac.categoryList.getLastVisiblePosition();
                // Selection is set only when the row is off-screen, so a visible row does not make
                // the list jump. With rows 5 to 12 visible, position 3 is selected and position 8
                // is left alone.
                if (i < firstVisible || i > lastVisible) {
                    ac.categoryList.setSelection(i);
                }
                break;
            case 1:
                int first = ac.channelList.getFirstVisiblePosition();
                int last = ac.channelList.getLastVisiblePosition();
                if (i < first || i > last) {
                    ac.channelList.setSelection(i);
                }
                break;
            default:
                // Position 0 never starts move mode.
                if (i != 0) {
                    // Ignored while a move is already in progress or before the adapter exists, so
                    // a second call cannot overwrite categoryMoveFrom.
                    if (!ac.categoryMoveMode && ac.categoryAdapter != null) {
                        LiveActivity.selectedCategory = i;
                        StreamItem item = (StreamItem) ac.categoryAdapter.getItem(i);
                        ac.categoryMoveMode = true;
						ac.categoryMoveFrom = i;
						// The item gets votes = 2 before notifyDataSetChanged, so the redrawn list
						// reflects the new value.
						item.votes = 2;
                        ac.categoryAdapter.notifyDataSetChanged();
                    }
                } 
                break;
        }
    }
}
