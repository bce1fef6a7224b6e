// Stand-in for ExoPlayer's TrackGroupArray (one format per group).
package b2;

public final class d0_2 {
    public final int length;
    public final TrackGroup[] groups;

    /**
     * Takes formats, where the library's constructor takes TrackGroup objects.
     */
    public d0_2(y1.A_2... formats) {
        length = formats.length;
        groups = new TrackGroup[length];
        for (int i = 0; i < length; i++) groups[i] = new TrackGroup(formats[i]);
    }

    public static final class TrackGroup {
        public final y1.A_2[] formats;

        public TrackGroup(y1.A_2... formats) {
            this.formats = formats;
        }
    }
}
