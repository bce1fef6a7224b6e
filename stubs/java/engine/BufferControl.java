// Stand-in for ExoPlayer's DefaultLoadControl (readable name).
package engine;

public class BufferControl extends y1.i_2 {
    public BufferControl(upstream.ByteAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
        super(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferBytes);
    }

    public static void checkAtLeast(int value, int min, String name, String minName) {
        a(value, min, name, minName);
    }
}
