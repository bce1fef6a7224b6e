// Stand-in for ExoPlayer's ProgressiveMediaSource: the media item and the data source to load it with.
package com.google.android.exoplayer2.source;

public class ProgressiveMediaSource {
    public final y1.F_2 item;
    public final j0.a_2 dataSource;

    public ProgressiveMediaSource(y1.F_2 item, j0.a_2 dataSource, F1.h_2 extractors, com.google.android.exoplayer2.drm.DrmSessionManager drm, com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy policy, int continueLoadingCheckIntervalBytes) {
        this.item = item;
        this.dataSource = dataSource;
    }
}
