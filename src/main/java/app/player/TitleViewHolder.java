/*
 * Row holder whose titleView is filled in after construction, not by the constructor.
 */
package app.player;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends C0.o0_2 {

    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }
}
