// Stand-in for ExoPlayer's MediaMetadata of a MediaItem (readable name).
package engine;

public class MediaInfo extends y1.G_2 {
}
