package app.player;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row views for the category rows of ChannelListAdapter, kept as the row's tag. */
public final class ViewHolder {
    public LinearLayout layout;
    public TextView label;
    public ImageView poster;
}
