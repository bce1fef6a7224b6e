// Stand-in for ExoPlayer's MediaItem (readable name).
package engine;

public class MediaEntry extends y1.F_2 {
    public MediaEntry(String mediaId, ClippingProperties clipping, PlaybackProperties playback, LiveSettings live, MediaInfo metadata) {
        super(mediaId, clipping, playback, live, metadata);
    }
}
