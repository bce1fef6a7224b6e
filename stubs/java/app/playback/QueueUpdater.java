// Stand-in for ExoPlayer's analytics queue updater.
package app.playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public class QueueUpdater {
    public AnalyticsCollector analytics;
}
