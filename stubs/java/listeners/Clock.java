// Stand-in for ExoPlayer's Clock.
package listeners;

public interface Clock {
}
