// Stand-in for ExoPlayer's DefaultLoadControl (readable name; the code is in y1.i_2).
package com.google.android.exoplayer2;

public class DefaultLoadControl extends y1.i_2 {
    public DefaultLoadControl(com.google.android.exoplayer2.upstream.DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
        super(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferBytes);
    }

    public static void assertGreaterOrEqual(int value, int min, String name, String minName) {
        a(value, min, name, minName);
    }
}
