// Stand-in for ExoPlayer's player wrapper.
package app.playback;

public class PlayerHolder {
    public PlayerImpl impl;
}
