// Stand-in for ExoPlayer's MediaItem.
package y1;

public class F_2 {
    public final String mediaId;
    public final E_2 playbackProperties;

    /**
     * Ignores clipping, live and metadata arguments, which MediaItem keeps.
     */
    public F_2(String mediaId, C_2 clipping, E_2 playback, D_2 live, G_2 metadata) {
        this.mediaId = mediaId;
        this.playbackProperties = playback;
    }

    public String url() {
        return playbackProperties != null && playbackProperties.uri != null ? playbackProperties.uri.toString() : mediaId;
    }
}
