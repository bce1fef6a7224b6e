// Stand-in for ExoPlayer's DrmSessionManager.DRM_UNSUPPORTED.
package media;

public final class DrmDefaults {
    public static final drm.DrmManager UNSUPPORTED = new drm.DrmManager();
}
