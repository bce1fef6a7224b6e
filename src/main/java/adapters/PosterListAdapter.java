/*
 * Binds StreamItems to poster tiles built from poster_vertical. g passes Functions.applyDensity a
 * density chosen by the current activity's name on tablets, inflates the tile and records the
 * layout's poster height in posterHeight. e then gives the tile one of three looks: a favourite
 * (small padded image showing a more icon, an artist icon or a server image), a non-favourite
 * "more" tile, or a normal cropped server poster restored to posterHeight. Each bound image gets a
 * click listener carrying the adapter, the item and the holder.
 */
package adapters;

import C0.N_2;
import C0.o0_2;

import app.player.ActionClickListener3;
import app.player.StreamItem;

import P0.k_2;

import W0.z_2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.selveria.Functions;
import com.selveria.R;

import java.util.ArrayList;

public final class PosterListAdapter extends N_2 {
    public final int spanCount;
    /**
     * Held by reference, not copied; a and e read it directly.
     */
    public final ArrayList items;
    // The layout's poster height, given back to an ordinary item on a holder that a favourite had
    public int posterHeight;

    public PosterListAdapter(int spanCount, ArrayList arrayList) {
        new ArrayList();
        this.items = arrayList;
        this.spanCount = spanCount;

        this.d();
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    /**
     * The cast assumes every holder passed in came from this adapter's g.
     */
    @Override
    public final void e(o0_2 baseViewHolder, int position) {
        PosterViewHolder holder = (PosterViewHolder) baseViewHolder;
        StreamItem item = (StreamItem) this.items.get(position);

        holder.titleView.setText(item.title);
        if (Functions.isTablet() && Functions.largeScreen) {
            holder.titleView.setTextSize(25.0f);
        }
        boolean favourite = item.favourite;
        Priority priority = Priority.HIGH;
        k_2 dskCacheStrategy = k_2.b;
        ImageView imageView = holder.posterView;
        View itemView = holder.a;
        // Favourite: the image is shown whole at the _70sdp height, with _10sdp padding above and
        // below.
        if (favourite) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = (int) itemView.getContext().getResources().getDimension(R.dimen._70sdp);
            imageView.setLayoutParams(layoutParams);

            imageView.setPadding(0, (int) itemView.getContext().getResources().getDimension(R.dimen._10sdp), 0, (int) itemView.getContext().getResources().getDimension(R.dimen._10sdp));
            // cast must not be null. A cast of "more" in any letter case (for example "MORE")
            // shows the more icon, an empty cast shows the artist icon, and any other value loads
            // the server image for seriesId.
            if (item.cast.equalsIgnoreCase("more")) {
                imageView.setImageResource(R.drawable.more);
            } else if (item.cast.isEmpty()) {
                imageView.setImageResource(R.drawable.artist);
            } else {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(Functions.appContext).load(Functions.serverUrl + "images?i=" + item.seriesId)
                    .d(dskCacheStrategy)).priority(priority))
                    .f(R.drawable.artist)).e()).into(imageView);
            }
        } else if (item.cast.equalsIgnoreCase("more")) {
            // A non-favourite "more" tile is centred with _10sdp padding top and bottom and shows
            // the local more icon, with no network load.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(imageView.getLayoutParams());
            imageView.setPadding(0, (int) itemView.getContext().getResources().getDimension(R.dimen._10sdp), 0, (int) itemView.getContext().getResources().getDimension(R.dimen._10sdp));
            imageView.setImageResource(R.drawable.more);
        } else if (item.cast.equalsIgnoreCase("more")) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.more);
        } else {
            // A recycled holder may carry a favourite's or a "more" tile's look: the layout's is set back.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // posterHeight, taken from the layout in g, undoes a favourite's _70sdp height; the
            // padding and the crop are reset as well.
            imageView.getLayoutParams().height = posterHeight;
            imageView.setLayoutParams(imageView.getLayoutParams());
            imageView.setPadding(0, 0, 0, 0);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(Functions.appContext).load(Functions.serverUrl + "images?i=" + item.seriesId)
                .d(dskCacheStrategy)).priority(priority)).e())
                .a(new e1.e_2().r(new z_2(20), true))
                .f(R.drawable.poster)).into(imageView);
        }
        // A new listener on each bind carries this item and holder, so a reused image clicks
        // through to its current item.
        imageView.setOnClickListener(new ActionClickListener3(this, item, holder, 3));
    }

    @Override
    public final o0_2 g(ViewGroup viewGroup, int viewType) {
        // Runs on each holder creation, not on each bind. On a large-screen tablet the density is
        // 320 for the detail activity, 250 for the more activity and 230 elsewhere; other tablets
        // get Functions.screenDensity, and nothing is passed when isTablet is false.
        if (Functions.isTablet()) {
            if (Functions.largeScreen) {
                // currentActivity must not be null here, since equals is called on it.
                String activityName = Functions.currentActivity;
                if (activityName.equals("mobile.Activity_Detail")) {
                    // The parent's context must be an Activity, since it is cast for applyDensity.
                    Activity activity = (Activity) viewGroup.getContext();
                    int density = 320;
                    Functions.applyDensity(density, activity);
                } else {
                    if (activityName.equals("mobile.MoreActivity")) {
                        Activity activity = (Activity) viewGroup.getContext();
                        int density = 250;
                        Functions.applyDensity(density, activity);
                    } else {
                        Activity activity = (Activity) viewGroup.getContext();
                        int density = 230;
                        Functions.applyDensity(density, activity);
                    }
                }
            } else {
                Activity activity = (Activity) viewGroup.getContext();
                int density = Functions.screenDensity;
                Functions.applyDensity(density, activity);
            }
        }

        // Inflated without attaching to viewGroup.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.poster_vertical, viewGroup, false);
        PosterViewHolder holder = new PosterViewHolder(view);
        ConstraintLayout moviesRow = (ConstraintLayout) view.findViewById(R.id.moviesRow);
        holder.posterView = (ImageView) view.findViewById(R.id.movie_poster);
        holder.titleView = (TextView) view.findViewById(R.id.movie_title);
        // Each new holder overwrites posterHeight with a freshly inflated layout's height, so the
        // value stays the layout's own height.
        posterHeight = holder.posterView.getLayoutParams().height;
        return holder;
    }
}
