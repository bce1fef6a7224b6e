// Stand-in for ExoPlayer's DefaultMediaSourceFactory.
package b2;

public class k_2 {
    public final j0.a_2 dataSource;
    public final F1.h_2 extractors;

    public k_2(j0.a_2 dataSource, F1.h_2 extractors) {
        this.dataSource = dataSource;
        this.extractors = extractors;
    }

    public com.google.android.exoplayer2.source.ProgressiveMediaSource a(y1.F_2 item) {
        // Always builds a progressive source, whatever the item's type, unlike the library, which
        // picks one by type.
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource(item, dataSource, extractors, null, null, 1048576);
    }
}
