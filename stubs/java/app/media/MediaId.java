// Stand-in for ExoPlayer's MediaSource.MediaPeriodId.
package app.media;

public class MediaId {
}
