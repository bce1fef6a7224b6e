/*
 * Public fields hold a banner image, progress bar, logo image and rating, title and overview text
 * views for one row view.
 */
package adapters;

import C0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DetailViewHolder extends o0_2 {
    public ImageView bannerView;
    public ProgressBar progressBar;
    public ImageView logoView;
    public TextView ratingView;
    public TextView titleView;
    public TextView overviewView;
    public DetailViewHolder(View view) {
        super(view);
    }
}
