// Stand-in for ExoPlayer's MediaItem.LiveConfiguration (readable name).
package engine;

public class LiveSettings extends y1.D_2 {
    public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
        super(targetOffsetMs, minOffsetMs, maxOffsetMs, minSpeed, maxSpeed);
    }
}
