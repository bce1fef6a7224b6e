/*
 * Caches a channel row's views, found once at inflation and reused through the row's tag.
 */
package app.player;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ChannelItemViewHolder {

    public LinearLayout layout;
    public TextView indexView;
    public TextView titleView;
    public ImageView badgeView;
    public ImageView thumbnailView;

}
