// Stand-in for ExoPlayer's MediaItem.LiveConfiguration.
package y1;

public class D_2 {
    public D_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
    }
}
