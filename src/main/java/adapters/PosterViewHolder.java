/*
 * Holds the poster image and title views that PosterListAdapter finds in g and fills in e.
 */
package adapters;

import C0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PosterViewHolder extends o0_2 {
    public ImageView posterView;
    public TextView titleView;
    public PosterViewHolder(View view) {
        super(view);
    }
}
