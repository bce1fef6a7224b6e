// Stand-in for ExoPlayer's SimpleExoPlayer (readable name): y1.e0_2 under the names Player uses.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer extends y1.e0_2 {
    public final ExoPlayerImpl core;

    public SimpleExoPlayer(Builder builder) {
        super(builder);
        core = (ExoPlayerImpl) m;
    }

    public void setUp() {
        T();
    }

    public void verifyThread() {
        W();
    }

    public long getCurrentPosition() {
        return F();
    }

    public void setPlayWhenReady(boolean play) {
        d(play);
    }

    public boolean getPlayWhenReady() {
        return j();
    }

    public void prepare() {
        b();
    }

    public void stop() {
        U();
    }

    public void release() {
        N();
    }

    // Stand-in for ExoPlayer's SimpleExoPlayer.Builder (readable name; the code is in y1.c0_2).
    public static class Builder extends y1.c0_2 {
        public boolean built;
        public DefaultTrackSelector trackSelector;
        public DefaultLoadControl loadControl;

        public Builder(android.content.Context context, DefaultRenderersFactory renderers) {
            super(context, renderers);
        }

        @Override
        public y1.c0_2 sync() {
            q = built;
            d = trackSelector;
            f = loadControl;
            return this;
        }
    }
}
