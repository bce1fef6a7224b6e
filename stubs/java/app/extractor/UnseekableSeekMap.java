// Stand-in for ExoPlayer's SeekMap.Unseekable.
package app.extractor;

public class UnseekableSeekMap implements SeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) { this.durationUs = durationUs; }

    @Override
    public long getDurationUs() { return durationUs; }

    @Override
    public boolean isSeekable() { return false; }
}
