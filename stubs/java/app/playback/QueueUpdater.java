// Stand-in for ExoPlayer's analytics queue updater.
package app.playback;

import app.analytics.AnalyticsHub;

public class QueueUpdater {
    public AnalyticsHub analytics;
}
