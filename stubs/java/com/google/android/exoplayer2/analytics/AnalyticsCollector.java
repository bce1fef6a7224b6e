// Stand-in for ExoPlayer's AnalyticsCollector.
package com.google.android.exoplayer2.analytics;

import app.playback.ListenerEvent;
import app.playback.PlayerHost;

public class AnalyticsCollector {
    public PlayerHost player;
    public MediaPeriodQueueTracker queueTracker;

    public Object currentEventTime() { return null; }
    public void sendEvent(Object eventTime, int eventId, ListenerEvent event) { }

    // Stand-in for AnalyticsCollector's MediaPeriodQueueTracker (the media period queue, the playing and reading periods).
    public static final class MediaPeriodQueueTracker {
        public Object queue, playing, reading, current, period;

        public static Object findCurrent(Object player, Object queue, Object playing, Object period) { return null; }

        public void updateTimelines(Object timeline) {
        }
    }
}
