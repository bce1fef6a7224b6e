package app.player;

import android.view.View;
import android.widget.TextView;

/**
 * View holder whose title and subtitle views are assigned after construction.
 */
public final class TextViewHolder extends recycler.BaseViewHolder {

    public TextView titleView;
    public TextView subtitleView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
