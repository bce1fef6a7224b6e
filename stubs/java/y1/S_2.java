// Stand-in for ExoPlayer's PlaybackParameters.
package y1;

public class S_2 {
}
