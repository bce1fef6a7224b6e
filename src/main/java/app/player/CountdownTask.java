package app.player;

import android.view.View;

import com.selveria.LiveActivity;

/**
 * Self-reposting one-second tick. Mode 0 hides the info bar; other modes end a countdown.
 */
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
                // Counting from 0, the fourth run hides the bar. tickCount is reset so the next
                // showing counts from the start again.
                if (++activity.tickCount >= 4) {
                    activity.infoBar.setVisibility(View.GONE);
                    activity.infoVisible = false;
                    activity.tickCount = 0;
                } else {
                    activity.handler.postDelayed(this, 1000L);
                }
                break;
            default:
                // elapsed is not reset here; finishCountdown runs once it reaches 3.
                if (++activity.elapsed >= 3) {
                    activity.finishCountdown();
                } else {
                    activity.countdownHandler.postDelayed(this, 1000L);
                }
                break;
        }
    }
}
