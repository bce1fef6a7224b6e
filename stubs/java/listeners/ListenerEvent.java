// Stand-in for ExoPlayer's ListenerSet.Event.
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
