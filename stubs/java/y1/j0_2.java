// Stand-in for ExoPlayer's Timeline.
package y1;

public class j0_2 {
}
