// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher.
package app.media;

public class EventTarget {
    public int index;
    public MediaId mediaId;
}
