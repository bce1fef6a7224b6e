/*
 * When the watched view loses focus, passes the callback to Player.runPendingAction; gaining focus
 * does nothing.
 */
package app.player;

import android.view.View;

import com.selveria.Player;

public final class PlayerFocusListener implements android.view.View.OnFocusChangeListener {

    public final Player player;
    public final Runnable callback;

    public PlayerFocusListener(Player player, Runnable callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            player.runPendingAction(callback);
        }
    }
}
