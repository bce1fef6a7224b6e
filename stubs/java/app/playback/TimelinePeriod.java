// Stand-in for ExoPlayer's Timeline.Period.
package app.playback;

public class TimelinePeriod {
}
