/*
 * Changes a card's look when its focus changes, using a mode fixed at construction. Modes 0 and 1
 * switch the poster_layout background between card_focused and transparent, and mode 1 also keeps
 * the root background transparent. Any other mode recolors the border of poster_image.
 */
package app.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selveria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FocusBorderListener implements View.OnFocusChangeListener {
    public final int mode;

    public FocusBorderListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // None of the lookups is null-checked, so the view must contain poster_layout for modes 0
        // and 1 and a CircleImageView poster_image for any other mode.
        switch (this.mode) {
            case 0:
                View channelBackground = view.findViewById(R.id.poster_layout);
                if (hasFocus) {
                    channelBackground.setBackgroundResource(R.drawable.card_focused);
                } else {
                    channelBackground.setBackgroundResource(R.color.transparent);
                }
                break;
            case 1:
                View posterBackground = view.findViewById(R.id.poster_layout);
                TextView textView = (TextView) view.findViewById(R.id.tv_name);
                if (hasFocus) {
                    posterBackground.setBackgroundResource(R.drawable.card_focused);
                } else {
                    posterBackground.setBackgroundResource(R.color.transparent);
                }
                view.setBackgroundResource(R.color.transparent);
                break;
            default:
                CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.poster_image);
                // The border is first set to opaque white (-1); on focus loss it is replaced by
                // black at alpha 0x7F, about half opacity.
                circleImageView.setBorderColor(-1);
                if (!hasFocus) {
                    circleImageView.setBorderColor(Color.parseColor("#7F000000"));
                }
                break;
        }
    }
}
