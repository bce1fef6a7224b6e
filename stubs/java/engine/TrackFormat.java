// Stand-in for ExoPlayer's Format (readable name).
package engine;

public class TrackFormat extends y1.A_2 {
}
