// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name).
package u2;

import java.util.concurrent.atomic.AtomicReference;

public class k_2 extends selection.PlaybackController {
    public final AtomicReference e = state;

    public k_2(android.content.Context context) {
        super(context);
    }

    public void f(f_2 p) {
        setParameters(p);
    }
}
