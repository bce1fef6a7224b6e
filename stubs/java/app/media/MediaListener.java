// Stand-in for ExoPlayer's MediaSourceEventListener.
package app.media;

public interface MediaListener {
    void onLoad(int windowIndex, MediaId mediaId, LoadInfo loadInfo);
}
