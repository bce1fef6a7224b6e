// Stand-in for ExoPlayer's Player interface.
package engine;

public interface PlayerEngine {
    void seekTo(int windowIndex, long positionMs);

    int getCurrentWindowIndex();
}
