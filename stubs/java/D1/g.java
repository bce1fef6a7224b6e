// Stand-in for ExoPlayer's DrmSession.
package D1;

public class g {
}
