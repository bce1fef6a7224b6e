// Stand-in for ExoPlayer's MediaItem.PlaybackProperties (readable name).
package engine;

public class PlaybackProperties extends y1.E_2 {
    public PlaybackProperties(android.net.Uri uri, String mimeType, Object drm, Object ads, java.util.List streamKeys, java.util.List subtitles) {
        super(uri, mimeType, drm, ads, streamKeys, subtitles);
    }
}
