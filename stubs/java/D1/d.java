// Stand-in for ExoPlayer's DRM metadata.
package D1;

public class d {
}
