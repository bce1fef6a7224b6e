/*
 * Feeds a widget with poster tiles through the BaseAdapter callbacks, one StreamItem per position.
 * getView either reuses a passed-in view with its ViewTag or inflates poster_tv and tags it, then
 * fills the title and image. Favourite items get a smaller, padded, centre-inside image. Other
 * items are cropped to the layout's own poster height, which is recorded in posterHeight whenever
 * a view is first inflated. On tablets each call also passes Functions.applyDensity a density
 * chosen by the current activity's name.
 */
package adapters;

import app.player.ActionClickListener3;
import app.player.StreamItem;

import P0.k_2;

import W0.z_2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.selveria.Functions;
import com.selveria.R;

import java.util.ArrayList;

public final class PosterGridAdapter extends BaseAdapter {
    /**
     * Used for inflating and for resources, and cast to Activity for applyDensity, so it must be
     * an Activity when running on a tablet.
     */
    public final Context context;
    /**
     * Held by reference; the count, the items and the positions all read this list directly.
     */
    public final ArrayList items;
    // The layout's poster height, given back to an ordinary item on a row that a favourite had
    public int posterHeight;
    public PosterGridAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Ids are just positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        int density;
        ViewTag tag;
        Context context = this.context;
        // The ViewTag stored on a new view saves the findViewById lookups when that view is handed
        // back for another position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.poster_tv, viewGroup, false);
            tag = new ViewTag();
            tag.posterView = (ImageView) view.findViewById(R.id.movie_poster);
            tag.titleView = (TextView) view.findViewById(R.id.movie_title);
            // Read straight after inflation, before any favourite has shrunk this image, so it is
            // the layout's own height.
            posterHeight = tag.posterView.getLayoutParams().height;
            view.setTag(tag);
        } else {
            tag = (ViewTag) view.getTag();
        }
        
        StreamItem item = (StreamItem) this.items.get(position);
        // On a large-screen tablet the density is 320 for the detail activity, 250 for the more
        // activity and 230 elsewhere; for example, a currentActivity of mobile.MoreActivity gives
        // 250. Other tablets get Functions.screenDensity, and nothing is passed when isTablet is
        // false.
        if (Functions.isTablet()) {
            if (Functions.largeScreen) {
                // currentActivity must not be null here, since equals is called on it.
                String activityName = Functions.currentActivity;
                if (activityName.equals("mobile.Activity_Detail")) {
                    density = 320;
                    Functions.applyDensity(density, (Activity) context);
                } else if (activityName.equals("mobile.MoreActivity")) {
                    density = 250;
                    Functions.applyDensity(density, (Activity) context);
                } else {
                    density = 230;
                    Functions.applyDensity(density, (Activity) context);
                }
            } else {
                Activity activity = (Activity) context;
                int defaultDensity = Functions.screenDensity;
                Functions.applyDensity(defaultDensity, activity);
            }
        }
        // Same tablet and largeScreen test as above; other devices keep the layout's text size.
        if (Functions.isTablet() && Functions.largeScreen) {
            tag.titleView.setTextSize(25.0f);
        }
        tag.titleView.setText(item.title);
        boolean favourite = item.favourite;
        Priority priority = Priority.HIGH;
        k_2 dskCacheStrategy = k_2.b;
        // Favourite: the image is shown whole at the _70sdp height, with _10sdp padding above and
        // below.
        if (favourite) {
            tag.posterView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams layoutParams = tag.posterView.getLayoutParams();
            layoutParams.height = (int) context.getResources().getDimension(R.dimen._70sdp);
            tag.posterView.setLayoutParams(layoutParams);
            tag.posterView.setPadding(0, (int) context.getResources().getDimension(R.dimen._10sdp), 0, (int) context.getResources().getDimension(R.dimen._10sdp));
            // cast must not be null. When it is empty, a local artist drawable is shown with no
            // network load; otherwise Glide loads serverUrl plus images?i= and the seriesId.
            if (item.cast.isEmpty()) {
                tag.posterView.setImageResource(R.drawable.artist);
            } else {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(Functions.appContext).load(Functions.serverUrl + "images?i=" + item.seriesId)
                    .f(R.drawable.artist)).d(dskCacheStrategy)).priority(priority)).e()).into(tag.posterView);
            }
        } else {
            // A recycled row may carry a favourite's look: the layout's is set back.
            tag.posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The stored posterHeight undoes a favourite's _70sdp height, and setting the same
            // params object again makes the view take the change.
            tag.posterView.getLayoutParams().height = posterHeight;
            tag.posterView.setLayoutParams(tag.posterView.getLayoutParams());
            tag.posterView.setPadding(0, 0, 0, 0);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(Functions.appContext).load(Functions.serverUrl + "images?i=" + item.seriesId)
                .d(dskCacheStrategy)).priority(priority)).e())
                .a(new e1.e_2().r(new z_2(20), true))
                .f(R.drawable.poster)).e()).into(tag.posterView);
        }
        // A fresh listener on each call binds this adapter, item and tag, so a reused view clicks
        // through to its current item.
        tag.posterView.setOnClickListener(new ActionClickListener3(this, item, tag, 2));
        return view;
    }
}
