/*
 * On any system UI visibility change, sets the same fixed flag value back on the host's decor
 * view, ignoring both the reported visibility and mode.
 */
package app.player;

import android.app.Activity;
import android.view.View;

/** Re-applies the immersive system UI flags whenever the visibility changes. */
public final class ActivityImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final int mode;
    public final Activity host;

    public ActivityImmersiveModeListener(int mode, Activity host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        host.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
