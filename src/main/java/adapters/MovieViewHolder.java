/*
 * Holds the poster image and title views that MediaListAdapter finds in g and fills in e.
 */
package adapters;

import C0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MovieViewHolder extends o0_2 {
    public ImageView posterView;
    public TextView titleView;

    public MovieViewHolder(View view) {
        super(view);
    }
}
