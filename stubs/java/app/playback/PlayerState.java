// Stand-in for ExoPlayer's PlaybackInfo.
package app.playback;

public class PlayerState {
}
