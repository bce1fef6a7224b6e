/*
 * Seek-bar listener that reacts only to user drags while the player's controls are shown. Each
 * change records a clamped pending seek position, clears the subtitles, updates the time label and
 * restarts a one-second delayed ActionRunnable, so that runnable fires only after the thumb has
 * rested for a second.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import app.ui.ActionRunnable;
import com.selveria.Player;

public final class ProgressSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final Player player;

    public ProgressSeekListener(Player activity) {
        this.player = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress updates and drags made while the controls are hidden are ignored.
        if (fromUser && this.player.controlsShown) {
					this.player.scheduleControlsHide();
					this.player.subtitleView.setVisibility(View.INVISIBLE);
					this.player.subtitleView.setText("");
					this.player.seekInProgress = true;
					// Clamps into 0..max; for example, with max 500 a progress of 620 becomes 500.
					this.player.seekPosition = Math.max(0, Math.min(progress, this.player.seekBar.getMax()));
					// Cancelling the previous runnable is what debounces: without it, every drag
					// step would fire its own delayed action.
					if (this.player.progressHandler != null) {
						this.player.progressHandler.removeCallbacks(this.player.progressRunnable);
					}
					this.player.progressHandler = new Handler(Looper.getMainLooper());
					this.player.progressRunnable = new ActionRunnable(this, 11);
					this.player.progressHandler.postDelayed(this.player.progressRunnable, 1000);
					// The label shows the pending position right away, before any delayed action
					// runs.
					this.player.updateTimeLabel(this.player.seekPosition);
				}
    }
}
