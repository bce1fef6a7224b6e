// Stand-in for ExoPlayer's ExoPlayerImpl (readable name): seek parameters, internal player handler, listeners, media sources.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class ExoPlayerImpl extends y1.r_2 {
    public SeekParameters seekMode = SeekParameters.DEFAULT;
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal();

    public ExoPlayerImpl(b2.k_2 factory) {
        super(factory);
    }

    public void addListener(y1.U_2 listener) {
        listeners.add(listener);
    }

    public void setMediaSources(List list) {
        O(list);
    }

    public static final class ExoPlayerImplInternal {
        public final SystemHandlerWrapper handlerWrapper = new SystemHandlerWrapper();
    }

    public static final class SystemHandlerWrapper {
        /**
         * Posts to the main looper, where ExoPlayer runs its internal player on its own playback
         * thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
