// Stand-in for ExoPlayer's Player.
package app.playback;

public class PlayerHost {
    public Object currentTimeline() { return null; }
}
