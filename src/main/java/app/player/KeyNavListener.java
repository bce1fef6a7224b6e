/*
 * Key listener for LiveActivity with three modes. Mode 0 moves focus to the category list on D-pad
 * down and to the channel list on D-pad right. Modes 1 and 2 are the key counterpart of
 * ActivityTouchListener: releasing D-pad center while longPressActive cancels the pending
 * dialogHandler or pinHandler task before it fires.
 */
package app.player;

import android.view.KeyEvent;
import android.view.View;

import com.selveria.LiveActivity;

public final class KeyNavListener implements View.OnKeyListener {

    public final LiveActivity activity;
    public final int mode;

    public KeyNavListener(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = true;
        LiveActivity liveActivity = this.activity;
        switch (mode) {
            case 0:
                liveActivity.getClass();

                // Only key-down events move focus; the matching key-up and all other keys return
                // false and keep their default handling.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;

                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    liveActivity.categoryList.requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    liveActivity.channelList.requestFocus();
                    return true;
                }

                return false;
            case 1:
                liveActivity.getClass();
                // If any of the three conditions fails, the event is left unhandled; only a
                // center-key release during an active long press is consumed.
                if (event.getAction() != KeyEvent.ACTION_UP || !liveActivity.longPressActive || keyCode != KeyEvent.KEYCODE_DPAD_CENTER)
                    handled = false;
                else {
                    liveActivity.dialogHandler.removeCallbacksAndMessages(null);
                    liveActivity.longPressActive = false;
                }
                return handled;
            default:
                liveActivity.getClass();
                if (event.getAction() != KeyEvent.ACTION_UP || !liveActivity.longPressActive || keyCode != KeyEvent.KEYCODE_DPAD_CENTER)
                    handled = false;
                else {
                    liveActivity.pinHandler.removeCallbacksAndMessages(null);
                    // Unlike mode 1, this also resets lastStreamId to -1, as ActivityTouchListener
                    // mode 1 does when a touch ends.
                    liveActivity.lastStreamId = -1;
                    liveActivity.longPressActive = false;
                }
                return handled;
        }
    }
}
