// Stand-in for ExoPlayer's ExoPlayerImpl.
package app.playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public class PlayerImpl {
    public PlayerState state;
    public AnalyticsCollector analytics;
}
