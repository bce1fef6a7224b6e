// Stand-in for ExoPlayer's DrmSessionManager.
package drm;

public class DrmManager {
}
