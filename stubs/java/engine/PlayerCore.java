// Stand-in for ExoPlayer's ExoPlayerImpl (readable name): seek parameters, internal player handler, listeners, media sources.
package engine;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class PlayerCore extends y1.r_2 {
    public SeekMode seekMode = SeekMode.DEFAULT;
    public final Internal internalPlayer = new Internal();

    public PlayerCore(b2.k_2 factory) {
        super(factory);
    }

    public void addListener(y1.U_2 listener) {
        listeners.add(listener);
    }

    public void setMediaSources(List list) {
        O(list);
    }

    public static final class Internal {
        public final Wrapper handlerWrapper = new Wrapper();
    }

    public static final class Wrapper {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
