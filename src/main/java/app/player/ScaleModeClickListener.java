/*
 * Advances the player's scale mode on each click, shows the new mode's icon and asks the activity
 * to apply it. Mode 0 sets the icon as actionButton's background, and any other mode sets it as
 * backButton's image.
 */
package app.player;

import android.view.View;

import com.selveria.LiveActivity;
import com.selveria.R;

public final class ScaleModeClickListener implements View.OnClickListener {

    public final int mode;
    public final LiveActivity activity;

    public ScaleModeClickListener(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cycles the scale mode fill -> fit -> zoom -> fill.
        switch (mode) {
            case 0:
                // Names are compared ignoring case. Any value other than fill or fit, whether zoom
                // or an unknown one, goes back to fill.
                if (activity.scaleMode.equalsIgnoreCase("fill")) {
                    activity.scaleMode = "fit";
                    activity.actionButton.setBackgroundResource(R.drawable.scale_fit_bg);
                } else if (activity.scaleMode.equalsIgnoreCase("fit")) {
                    activity.scaleMode = "zoom";
                    activity.actionButton.setBackgroundResource(R.drawable.scale_zoom_bg);
                } else {
                    activity.scaleMode = "fill";
                    activity.actionButton.setBackgroundResource(R.drawable.scale_fill_bg);
                }
                // scaleMode is written before applyResizeMode runs, so the activity applies the
                // new value.
                activity.applyResizeMode();
                break;
            default:
                // Runs the same cycle as above; only the icon target and its drawables differ.
                if (activity.scaleMode.equalsIgnoreCase("fill")) {
                    activity.scaleMode = "fit";
                    activity.backButton.setImageResource(R.mipmap.ic_scale_fit);
                } else if (activity.scaleMode.equalsIgnoreCase("fit")) {
                    activity.scaleMode = "zoom";
                    activity.backButton.setImageResource(R.mipmap.ic_scale_zoom);
                } else {
                    activity.scaleMode = "fill";
                    activity.backButton.setImageResource(R.mipmap.ic_scale_fill);
                }
                activity.applyResizeMode();
                break;
        }
    }
}
