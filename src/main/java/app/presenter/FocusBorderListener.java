package app.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One listener class serves three card layouts, and mode picks the behaviour. The looked-up
 * children must exist, or a NullPointerException follows.
 */
public final class FocusBorderListener implements View.OnFocusChangeListener {
    public final int mode;

    public FocusBorderListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                View viewFindViewById = view.findViewById(2131428221);
                if (hasFocus) {
                    viewFindViewById.setBackgroundResource(2131230855);
                } else {
                    viewFindViewById.setBackgroundResource(2131099967);
                }
                break;
            // Like mode 0, but also resets the card's own background on every focus change.
            case 1:
                View viewFindViewById2 = view.findViewById(2131428221);
                TextView textView = (TextView) view.findViewById(2131428502);
                if (hasFocus) {
                    viewFindViewById2.setBackgroundResource(2131230855);
                } else {
                    viewFindViewById2.setBackgroundResource(2131099967);
                }
                view.setBackgroundResource(2131099967);
                break;
            // -1 is opaque white as an ARGB int. Losing focus then replaces it with black at about
            // half alpha.
            default:
                CircleImageView circleImageView = (CircleImageView) view.findViewById(2131428220);
                circleImageView.setBorderColor(-1);
                if (!hasFocus) {
                    circleImageView.setBorderColor(Color.parseColor("#7F000000"));
                }
                break;
        }
    }
}
