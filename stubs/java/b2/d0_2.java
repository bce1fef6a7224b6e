// Stand-in for ExoPlayer's TrackGroupArray (one format per group).
package b2;

public final class d0_2 {
    public final int length;
    public final TrackGroup[] groups;

    public d0_2(engine.TrackFormat... formats) {
        length = formats.length;
        groups = new TrackGroup[length];
        for (int i = 0; i < length; i++) groups[i] = new TrackGroup(formats[i]);
    }

    public static final class TrackGroup {
        public final engine.TrackFormat[] formats;

        public TrackGroup(engine.TrackFormat... formats) {
            this.formats = formats;
        }
    }
}
