/*
 * Resumes playback after an error by seeking the current window to the stored position, preparing
 * again and setting play-when-ready; kind is stored but not read.
 */
package app.dispatch;

import com.selveria.Player;

/** Player retry after a playback error: prepares the stream again from the given position. */
public final class RetryTask implements Runnable {
    public final int kind;
    public final long position;
    public final Dispatcher dispatcher;

    public RetryTask(int kind, long position, Dispatcher dispatcher) {
        this.kind = kind;
        this.position = position;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Player player = (Player) dispatcher.target;
        // A released player or a gone activity makes a late retry do nothing.
        if (player.player == null || player.isActivityGone()) return;
        player.player.seekTo(player.player.getCurrentWindowIndex(), position);
        player.player.prepare();
        player.player.setPlayWhenReady(true);
    }
}
