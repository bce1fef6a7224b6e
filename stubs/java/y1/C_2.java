// Stand-in for ExoPlayer's MediaItem.ClippingProperties.
package y1;

public class C_2 {
    public final long endPositionMs;

    public C_2(long endPositionMs) {
        this.endPositionMs = endPositionMs;
    }
}
