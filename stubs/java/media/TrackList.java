// Stand-in for ExoPlayer's MappingTrackSelector.MappedTrackInfo (renderer count and types, under both names the code uses).
package media;

public final class TrackList {
    public final int rendererCount, count;
    public final int[] rendererTypes, flags;

    public TrackList(int[] types) {
        rendererCount = count = types.length;
        rendererTypes = flags = types;
    }
}
