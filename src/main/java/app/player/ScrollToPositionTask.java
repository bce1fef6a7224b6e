package app.player;

import com.selveria.LiveActivity;

public final class ScrollToPositionTask implements Runnable {
    public final int mode;
    public final LiveActivity activity;
    public final int position;

    /**
     * Position comes before mode in the arguments.
     */
    public ScrollToPositionTask(LiveActivity activity, int position, int i) {
        this.mode = i;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int i = this.position;
        LiveActivity ac = this.activity;
        switch (this.mode) {

            case 0:
                int firstVisible = ac.primaryList.getFirstVisiblePosition();
                int lastVisible = ac.primaryList.getLastVisiblePosition();
                // Scrolls only when the row is off-screen, so a visible row doesn't jump.
                if (i < firstVisible || i > lastVisible) {
                    ac.primaryList.setSelection(i);
                }
                break;
            case 1:
                int first = ac.secondaryList.getFirstVisiblePosition();
                int last = ac.secondaryList.getLastVisiblePosition();
                if (i < first || i > last) {
                    ac.secondaryList.setSelection(i);
                }
                break;
            default:
                // Position 0 is never marked; once hasSelection is true, later runs do nothing.
                if (i != 0) {
                    if (!ac.hasSelection && ac.itemAdapter != null) {
                        LiveActivity.selectedCategory = i;
                        // The adapter is refreshed after the item and selection state change, so
                        // the list redraws the new votes value.
                        StreamItem item = (StreamItem) ac.itemAdapter.getItem(i);
                        ac.hasSelection = true;
						ac.selectedIndex = i;
						item.votes = 2;
                        ac.itemAdapter.notifyDataSetChanged();
                    }
                } 
                break;
        }
    }
}
