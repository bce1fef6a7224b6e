// Stand-in for ExoPlayer's MediaItem.PlaybackProperties.
package y1;

import android.net.Uri;
import java.util.List;

public class E_2 {
    public final Uri uri;
    public final String mimeType;

    /**
     * Drops every argument but uri and mimeType.
     */
    public E_2(Uri uri, String mimeType, Object drm, Object ads, List streamKeys, List subtitles) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
