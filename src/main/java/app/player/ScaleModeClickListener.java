package app.player;

import android.view.View;

import com.selveria.LiveActivity;

/**
 * Mode 0 shows the scale state on scaleButton's background; other modes show it on scaleIcon.
 */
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
                // The comparison ignores case. Any value other than fill or fit, whether zoom or
                // unknown, becomes fill.
                if (activity.scaleMode.equalsIgnoreCase("fill")) {
                    activity.scaleMode = "fit";
                    activity.actionButton.setBackgroundResource(2131230896);
                } else if (activity.scaleMode.equalsIgnoreCase("fit")) {
                    activity.scaleMode = "zoom";
                    activity.actionButton.setBackgroundResource(2131230887);
                } else {
                    activity.scaleMode = "fill";
                    activity.actionButton.setBackgroundResource(2131230888);
                }
                // The new mode is applied only after both the string and the control image have
                // changed.
                activity.applyResizeMode();
                break;
            default:
                if (activity.scaleMode.equalsIgnoreCase("fill")) {
                    activity.scaleMode = "fit";
                    activity.backButton.setImageResource(2131820708);
                } else if (activity.scaleMode.equalsIgnoreCase("fit")) {
                    activity.scaleMode = "zoom";
                    activity.backButton.setImageResource(2131820585);
                } else {
                    activity.scaleMode = "fill";
                    activity.backButton.setImageResource(2131820588);
                }
                activity.applyResizeMode();
                break;
        }
    }
}
