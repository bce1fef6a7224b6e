// Stand-in for ExoPlayer's DefaultAnalyticsCollector.
package app.analytics;

import app.net.HttpRequest;
import app.playback.ListenerEvent;
import app.playback.PlayerHost;

public class AnalyticsHub {
    public PlayerHost player;
    public HttpRequest queueTracker;

    public Object currentEventTime() { return null; }
    public void sendEvent(Object eventTime, int eventId, ListenerEvent event) { }
}
