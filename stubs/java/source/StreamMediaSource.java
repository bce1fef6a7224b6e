// Stand-in for ExoPlayer's ProgressiveMediaSource: the media item and the data source to load it with.
package source;

public class StreamMediaSource {
    public final y1.F_2 item;
    public final j0.a_2 dataSource;

    public StreamMediaSource(y1.F_2 item, j0.a_2 dataSource, F1.h_2 extractors, drm.DrmManager drm, loading.LoadErrorPolicy policy, int continueLoadingCheckIntervalBytes) {
        this.item = item;
        this.dataSource = dataSource;
    }
}
