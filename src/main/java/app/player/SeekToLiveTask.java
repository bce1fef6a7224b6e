/*
 * Runs after a delayed post to resume the activity's player for one particular load.
 */
package app.player;

import com.selveria.LiveActivity;

public final class SeekToLiveTask implements Runnable {

    public final LiveActivity activity;
    public final int expectedSlot;
    public final boolean seekToLive;

    /**
     * The third constructor argument is not stored.
     */
    public SeekToLiveTask(LiveActivity activity, int expectedSlot, int ignored, boolean seekToLive) {
        this.activity = activity;
        this.expectedSlot = expectedSlot;
        this.seekToLive = seekToLive;
    }

    @Override
    public final void run() {
        // Does nothing if the player is gone, the activity is ending, or loadToken has changed
        // since the post. A stale run therefore never touches a newer stream.
        if (activity.player == null || expectedSlot != activity.loadToken || activity.isFinishingOrDestroyed()) {
            return;
        }
        if (seekToLive) {
            activity.player.i(activity.player.B(), -9223372036854775807L);
        }
        activity.player.b();
        activity.player.d(true);
    }
}
