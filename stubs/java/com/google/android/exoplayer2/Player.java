// Stand-in for ExoPlayer's Player interface.
package com.google.android.exoplayer2;

public interface Player {
    void seekTo(int windowIndex, long positionMs);

    int getCurrentWindowIndex();
}
