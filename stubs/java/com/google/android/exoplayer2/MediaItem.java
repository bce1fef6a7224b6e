// Stand-in for ExoPlayer's MediaItem (readable name; the code is in y1.F_2).
package com.google.android.exoplayer2;

public class MediaItem extends y1.F_2 {
    public MediaItem(String mediaId, ClippingProperties clipping, PlaybackProperties playback, LiveConfiguration live, MediaMetadata metadata) {
        super(mediaId, clipping, playback, live, metadata);
    }

    // Stand-in for ExoPlayer's MediaItem.PlaybackProperties (readable name; the code is in y1.E_2).
    public static class PlaybackProperties extends y1.E_2 {
        public PlaybackProperties(android.net.Uri uri, String mimeType, Object drm, Object ads, java.util.List streamKeys, java.util.List subtitles) {
            super(uri, mimeType, drm, ads, streamKeys, subtitles);
        }
    }

    // Stand-in for ExoPlayer's MediaItem.ClippingProperties (readable name; the code is in y1.C_2).
    public static class ClippingProperties extends y1.C_2 {
        public ClippingProperties(long endPositionMs) {
            super(endPositionMs);
        }
    }

    // Stand-in for ExoPlayer's MediaItem.LiveConfiguration (readable name; y1.D_2 is its obfuscated name).
    public static class LiveConfiguration extends y1.D_2 {
        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
            super(targetOffsetMs, minOffsetMs, maxOffsetMs, minSpeed, maxSpeed);
        }
    }
}
