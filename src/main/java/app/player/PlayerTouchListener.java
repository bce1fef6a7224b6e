/*
 * When a touch on the view ends or is cancelled, passes the callback to Player.runPendingAction.
 * Returning false lets the view handle every event as usual.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.selveria.Player;

public final class PlayerTouchListener implements android.view.View.OnTouchListener {
    public final Player player;
    public final Runnable callback;

    public PlayerTouchListener(Player player, Runnable callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            player.runPendingAction(callback);
        }
        return false;
    }
}
