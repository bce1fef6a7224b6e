// Stand-in for ExoPlayer's DefaultLoadControl.
package y1;

public class i_2 {
    public final int minBufferMs, maxBufferMs;

    /**
     * Unlike ExoPlayer's DefaultLoadControl, which checks its arguments, this keeps only the two
     * buffer bounds and checks none.
     */
    public i_2(x2.k_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
    }

    public static void a(int value, int min, String name, String minName) {
        if (value < min) throw new IllegalArgumentException(name + " cannot be less than " + minName);
    }
}
