// Stand-in for ExoPlayer's LoadEventInfo.
package app.media;

public class LoadInfo {
}
