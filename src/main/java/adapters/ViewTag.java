/*
 * Stored on a grid row by PosterGridAdapter to skip repeated view lookups.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewTag {
    public ImageView posterView;
    public TextView titleView;
}
