// Stand-in for ExoPlayer's ExoPlayerImpl.
package app.playback;

import app.analytics.AnalyticsHub;

public class PlayerImpl {
    public PlayerState state;
    public AnalyticsHub analytics;
}
