// Stand-in for ExoPlayer's ListenerSet.IterationFinishedEvent.
package listeners;

public interface IterationListener {
}
