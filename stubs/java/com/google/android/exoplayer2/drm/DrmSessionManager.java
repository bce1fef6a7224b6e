// Stand-in for ExoPlayer's DrmSessionManager.
package com.google.android.exoplayer2.drm;

public class DrmSessionManager {
    public static final DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager();
}
