// Stand-in for ExoPlayer's DRM event data.
package D1;

public class e_2 {
}
