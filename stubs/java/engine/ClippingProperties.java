// Stand-in for ExoPlayer's MediaItem.ClippingProperties (readable name).
package engine;

public class ClippingProperties extends y1.C_2 {
    public ClippingProperties(long endPositionMs) {
        super(endPositionMs);
    }
}
