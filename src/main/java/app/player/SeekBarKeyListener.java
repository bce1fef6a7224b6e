/*
 * Turns LEFT and RIGHT presses on the seek bar into 10-second moves of Player.seekPosition. Each
 * move starts from the pending position when a seek is already in progress, otherwise from the
 * bar's current progress.
 */
package app.player;

import android.view.KeyEvent;
import android.view.View;

import com.selveria.Player;

/** Seek bar keys of the player: LEFT/RIGHT move the pending seek position by 10 s. */
public final class SeekBarKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Player player;

    public SeekBarKeyListener(int mode, Player player) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        // Non-down events are still consumed, so a key-up makes no second step.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
        Player p = this.player;
        int base = p.seekInProgress ? p.seekPosition : p.seekBar.getProgress();
        int step = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 10000 : -10000;
        // Clamped to the bar's range: at progress 5000, LEFT gives 0, not -5000.
        p.seekPosition = Math.max(0, Math.min(base + step, p.seekBar.getMax()));
        p.startProgressUpdates();
        return true;
    }
}
