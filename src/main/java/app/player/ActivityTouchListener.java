/*
 * Ends press-and-hold state or counts taps, depending on mode, and always returns false so the
 * touch still reaches the view's own handling. Modes 0 and 1 clear the pending callbacks on
 * LiveActivity's dialogHandler or pinHandler when the finger lifts or the gesture is cancelled.
 * Any other mode feeds ACTION_UP events to a DpadController.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.selveria.LiveActivity;

import app.ui.DpadController;

public final class ActivityTouchListener implements View.OnTouchListener {

    public final Object target;

    public final int mode;

    public ActivityTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object obj = this.target;
        switch (mode) {
            case 0:
                LiveActivity liveActivity = (LiveActivity) obj;
                liveActivity.getClass();
                int action = event.getAction();
                // Clearing dialogHandler drops the task ItemLongClickListener posts one second
                // after a long press, so lifting early stops it from running.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    liveActivity.dialogHandler.removeCallbacksAndMessages(null);
                    liveActivity.longPressActive = false;
                }
                break;
            case 1:
                liveActivity = (LiveActivity) obj;
                liveActivity.getClass();
                action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    liveActivity.pinHandler.removeCallbacksAndMessages(null);
                    // Mode 1 resets lastStreamId to -1 here and leaves longPressActive untouched.
                    liveActivity.lastStreamId = -1;
                }
                break;
            default:
                DpadController dpadController = (DpadController) obj;
                dpadController.getClass();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long duration = System.currentTimeMillis() - dpadController.lastTapTime;
                    // A negative gap or one over 300 ms counts as a fresh tap: taps 200 ms apart
                    // leave recentTap true when onTap runs, while taps 400 ms apart clear it
                    // first.
                    boolean outsideWindow = duration < 0 || duration > 300;

                    if(outsideWindow)
                        dpadController.recentTap = false;

                    dpadController.onTap();
                    // recentTap and lastTapTime are written after onTap, so onTap always sees the
                    // state left by the previous tap.
                    dpadController.recentTap = true;
                    dpadController.lastTapTime = System.currentTimeMillis();
                }
        }
        return false;
    }
}
