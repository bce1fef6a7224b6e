/*
 * Binds a list of StreamItems to rows in one of two modes, fixed by the constructor used. Mode 0
 * shows a title and an image loaded with Glide, plus a per-item click listener on that image. Mode
 * 1 shows a "Season N" label on a row that is clickable as a whole. g inflates the layout for the
 * mode and fills the holder's view fields, then e casts that holder back to the matching type and
 * fills it from items at the given position.
 */
package adapters;

import C0.N_2;
import C0.o0_2;

import app.listeners.MultiActionClickListener;
import app.player.ActionClickListener2;
import app.player.ConfigFetchTask;
import app.player.StreamItem;

import P0.k_2;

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

public final class MediaListAdapter extends N_2 {
    /**
     * Static, so it is shared by every instance, and each mode-1 constructor call replaces it.
     */
    public static ConfigFetchTask listener;
    /**
     * Set to 0 or 1 by the constructor; each switch below treats any value other than 0 like 1.
     */
    public final int kind;
    public ArrayList items;

    /**
     * Mode 0 constructor; it leaves items unset, so the public items field must be assigned before
     * the list is counted or bound.
     */
    public MediaListAdapter() {
        this.kind = 0;
    }

    /**
     * Mode 1 constructor: keeps a reference to the given list rather than a copy, and stores
     * configFetchTask in the static listener.
     */
    public MediaListAdapter(ArrayList array, ConfigFetchTask configFetchTask) {
        this.kind = 1;
        this.items = array;
        listener = configFetchTask;
    }

    @Override
    public final int a() {
        // Both modes return the number of items.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The cast to MovieViewHolder or SeasonViewHolder relies on g having built that type for the
     * same kind.
     */
    @Override
    public final void e(o0_2 baseViewHolder, int position) {
        switch (this.kind) {
            case 0:
                MovieViewHolder holder = (MovieViewHolder) baseViewHolder;
                StreamItem item = (StreamItem) this.items.get(position);

                holder.titleView.setText(item.title);
                boolean customDensity = Functions.isTablet();
                // The image is loaded with Glide at high priority from a fixed address prefix
                // followed by item.director.
                ImageView imageView = holder.posterView;

                // Only on a tablet with largeScreen set, the title grows to 25 sp and the image is
                // forced to 400 by 400 pixels.
                if (customDensity && Functions.largeScreen) {
                    holder.titleView.setTextSize(25.0f);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = 400;
                    layoutParams.width = 400;
                    imageView.setLayoutParams(layoutParams);
                }

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(Functions.appContext).load("https://image.tmdb.org/t/p/w200/" + item.director).d(k_2.b)).priority(Priority.HIGH)).e()).f(R.mipmap.ic_person)).into(imageView);
                // A new listener on each bind carries this item and holder, so a reused image view
                // clicks through to its current item.
                imageView.setOnClickListener(new ActionClickListener2(item, holder, 6));
                break;
            default:
                SeasonViewHolder seasonHolder = (SeasonViewHolder) baseViewHolder;
                StreamItem seasonItem = (StreamItem) this.items.get(position);

                // Label is "Season " plus number, e.g. number 2 shows "Season 2".
                StringBuilder sb = new StringBuilder("Season ");
                sb.append(seasonItem.number);
                String str = sb.toString();
                seasonHolder.seasonView.setText(str);
                break;
        }
    }

    @Override
    public final o0_2 g(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // Inflated with attachToRoot false, so it is not added to viewGroup here.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_row_vertical, viewGroup, false);
                MovieViewHolder movieHolder = new MovieViewHolder(inflate);
                ConstraintLayout moviesRow = (ConstraintLayout) inflate.findViewById(R.id.moviesRow);
                movieHolder.posterView = (ImageView) inflate.findViewById(R.id.movie_poster);
                movieHolder.titleView = (TextView) inflate.findViewById(R.id.movie_title);
                return movieHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.season_row, viewGroup, false);
                SeasonViewHolder seasonHolder = new SeasonViewHolder(inflate2);
                // The season_row root itself is cast to TextView, so that layout's root must be a
                // TextView or the cast fails.
                seasonHolder.seasonView = (TextView) inflate2;
                // Set once, at creation, with the holder rather than an item, unlike mode 0, which
                // attaches a per-item listener in e.
                inflate2.setOnClickListener(new MultiActionClickListener(seasonHolder, 1));
                return seasonHolder;
        }
    }
}
