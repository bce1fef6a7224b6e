// Stand-in for ExoPlayer's SimpleExoPlayer.Builder (q built, d track selector, f load control, e media source factory).
package y1;

import android.content.Context;

public class c0_2 {
    public final Context context;
    public final m.a_2 renderers;
    public boolean q;
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector d;
    public i_2 f;
    public b2.k_2 e;

    public c0_2(Context context, m.a_2 renderers) {
        this.context = context;
        this.renderers = renderers;
    }

    public c0_2 sync() {
        return this;
    }
}
