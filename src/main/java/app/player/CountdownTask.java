/*
 * Counts one-second ticks on the activity's handlers. Mode 0 hides the volume overlay after enough
 * ticks, and any other mode applies the typed channel number.
 */
package app.player;

import android.view.View;

import com.selveria.LiveActivity;

public final class CountdownTask implements Runnable {

    public final int mode;
    public final LiveActivity activity;

    public CountdownTask(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Each run below four reposts itself one second later, so starting from idleTicks
                // 0 it takes four runs to hide the overlay and reset the count. The digit branch
                // stops at three and leaves its counter as it is.
                if (++activity.idleTicks >= 4) {
                    activity.volumeOverlay.setVisibility(View.GONE);
                    activity.volumeVisible = false;
                    activity.idleTicks = 0;
                } else {
                    activity.volumeHandler.postDelayed(this, 1000L);
                }
                break;
            default:
                if (++activity.digitTicks >= 3) {
                    activity.applyNumberInput();
                } else {
                    activity.numberHandler.postDelayed(this, 1000L);
                }
                break;
        }
    }
}
