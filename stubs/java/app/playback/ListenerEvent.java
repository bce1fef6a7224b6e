// Stand-in for ExoPlayer's ListenerSet.Event.
package app.playback;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) { this.kind = kind; }
}
