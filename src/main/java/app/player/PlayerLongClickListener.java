/*
 * On a long press, posts one DispatchTask with code 6 to the player's mainHandler, guarded by
 * deferredPending. This listener sets that flag and never clears it, so repeat presses post
 * nothing while it stays true. Returns false, leaving the long press unconsumed.
 */
package app.player;

import android.view.View;

import app.async.DispatchTask;

import com.selveria.Player;

public final class PlayerLongClickListener implements android.view.View.OnLongClickListener {
    public final Player player;
    public final SubtitleStepper gate;

    public PlayerLongClickListener(Player player, SubtitleStepper gate) {
        this.player = player;
        this.gate = gate;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!player.deferredPending) {
            player.deferredPending = true;
            player.mainHandler.post(new DispatchTask(player, gate, 6, false));
        }
        return false;
    }
}
