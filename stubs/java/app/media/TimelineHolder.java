// Stand-in for ExoPlayer's ProgressiveMediaPeriod.
package app.media;

import app.extractor.SeekMap;

public class TimelineHolder {
    public static class Timeline { public void update(long durationUs, boolean seekable, boolean live) { } }

    public SeekMap seekMap;
    public Object timeSource;
    public long durationUs, lastDurationUs;
    public boolean isLive, ready;
    public int streamType;
    public Timeline timeline;

    public void publish() { }
}
