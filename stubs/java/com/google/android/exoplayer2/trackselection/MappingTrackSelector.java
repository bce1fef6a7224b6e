// Stand-in for ExoPlayer's MappingTrackSelector (only its MappedTrackInfo is used).
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector {
    // Stand-in for ExoPlayer's MappingTrackSelector.MappedTrackInfo: the renderer count and types.
    public static final class MappedTrackInfo {
        public final int rendererCount;
        public final int[] rendererTypes;

        public MappedTrackInfo(int[] types) {
            rendererCount = types.length;
            rendererTypes = types;
        }
    }
}
