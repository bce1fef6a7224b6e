/*
 * Starts a one-second hold timer when a LiveActivity list item is long-pressed, unless
 * Functions.longPressDisabled is set. Mode 0 posts a ScrollToPositionTask on dialogHandler, and
 * other modes post a DispatchRunnable with the pressed view on pinHandler. Both set
 * longPressActive, so the touch and key listeners can cancel the timer when the press ends before
 * it fires.
 */
package app.player;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.selveria.Functions;
import com.selveria.LiveActivity;

import app.support.DispatchRunnable;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final LiveActivity activity;

    public final int mode;

    public ItemLongClickListener(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LiveActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.getClass();
                if (!Functions.longPressDisabled) {
                    Handler handler = activity.dialogHandler;
                    // Clearing the handler first keeps at most one pending task, so repeated long
                    // presses do not stack up.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new ScrollToPositionTask(activity, position, 2), 1000);
                    activity.longPressActive = true;
                }
                break;
            default:
                activity.getClass();
                if (!Functions.longPressDisabled) {
                    Handler handler = activity.pinHandler;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new DispatchRunnable(activity, position, view, 2), 1000);
                    activity.longPressActive = true;
                }
                break;
        }
        // Returns true even when long press is disabled, so the long click is consumed and no
        // plain item click follows it.
        return true;
    }
}
