// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name; the code is in com.google.android.exoplayer2.trackselection.DefaultTrackSelector).
package u2;

import java.util.concurrent.atomic.AtomicReference;

public class k_2 extends com.google.android.exoplayer2.trackselection.DefaultTrackSelector {
    public final AtomicReference e = parametersReference;

    public k_2(android.content.Context context) {
        super(context);
    }

    public void f(f_2 p) {
        setParameters(p);
    }
}
