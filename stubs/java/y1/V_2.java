// Stand-in for ExoPlayer's MediaMetadata.
package y1;

public class V_2 {
}
