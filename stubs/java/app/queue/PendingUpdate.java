// Stand-in for ExoPlayer's pending playback info update.
package app.queue;

public class PendingUpdate {
    public Object holder;
}
