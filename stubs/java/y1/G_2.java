// Stand-in for ExoPlayer's MediaMetadata (of a MediaItem).
package y1;

public class G_2 {
}
