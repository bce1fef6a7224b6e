// Stand-in for ExoPlayer's SeekMap.
package app.extractor;

public interface SeekMap {
    long getDurationUs();
    boolean isSeekable();
}
