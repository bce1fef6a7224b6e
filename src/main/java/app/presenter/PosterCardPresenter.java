/*
 * Builds and fills poster cards for StreamItem data. d captures the parent's Context, inflates
 * item_poster_card, requires poster_image, poster_layout, rating_bar and tv_name, and installs
 * FocusBorderListener mode 1. c relies on that Context as it hides rating_bar, sets the title's
 * visibility from showTitle, tags the views, sets a click listener and loads a rounded poster
 * through Glide. e resets the background and image when a card is unbound.
 */
package app.presenter;

import app.binding.CardBinding;
import app.player.ActionClickListener3;
import app.player.StreamItem;

import W0.z_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.f0_2;
import androidx.leanback.widget.g0_2;

import com.bumptech.glide.f_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.m_2;
import com.selveria.Functions;
import com.selveria.R;

import java.util.HashSet;

public final class PosterCardPresenter extends g0_2 {
    /**
     * Each d call overwrites it, so it holds the binding of the most recently created card.
     */
    public CardBinding binding;
    public final String category;
    public Context context;
    /**
     * Applied on every bind, because a reused view keeps the visibility it had for its previous
     * item.
     */
    public final boolean showTitle;
    public Integer boundCount;

    public PosterCardPresenter(String category, boolean showTitle) {
        new HashSet();
        this.boundCount = 0;
        this.showTitle = showTitle;
        this.category = category;
    }

    @Override
    public final void c(f0_2 holder, Object item) {
        StreamItem streamItem = (StreamItem) item;
        ((TextView) holder.a.findViewById(R.id.rating_bar)).setVisibility(View.GONE);
        // The root is tagged with the seriesId as a string, and further down the title view is
        // tagged with the item's movie value.
        holder.a.setTag("" + streamItem.seriesId);
        if (this.showTitle) {
            ((TextView) holder.a.findViewById(R.id.tv_name)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.a.findViewById(R.id.tv_name)).setVisibility(View.GONE);
        }

        holder.a.setOnClickListener(new ActionClickListener3(this, streamItem, holder, 5));
        View itemView = holder.a;
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_name);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.poster_image);
        if (imageView != null) {
            m_2 requestManager = com.bumptech.glide.b_2.e(this.context);
            requestManager.getClass();
            // The request manager's m call runs before either branch, including the branch that
            // shows only a local drawable.
            requestManager.m(new k_2(imageView));
            titleView.setTag(streamItem.movie);
            // A cast of exactly "more" shows the more drawable fitted inside the view; a null cast
            // throws NullPointerException here.
            if (streamItem.cast.equals("more")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(R.drawable.more);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Pixels for 4dp: density 2.0 gives 8 px, 1.5 gives 6 px.
                int cornerRadiusPx = (int) (this.context.getResources().getDisplayMetrics().density * 4.0f);
                // Both loads round the corners by cornerRadiusPx; an empty cast loads the local
                // poster drawable, and anything else fetches serverUrl plus "images?i=" plus the
                // seriesId at HIGH priority, with the poster resource passed as well.
                if (streamItem.cast.isEmpty()) {
                    ((j_2) com.bumptech.glide.b_2.e(this.context).o(R.drawable.poster).e()).a(new e1.e_2().r(new z_2(cornerRadiusPx), true)).y(imageView);
                } else {
                    ((j_2) ((j_2) ((j_2) ((j_2) com.bumptech.glide.b_2.e(this.context).p(Functions.serverUrl + "images?i=" + streamItem.seriesId).d(P0.k_2.b)).k(f_2.HIGH)).e()).a(new e1.e_2().r(new z_2(cornerRadiusPx), true)).f(R.drawable.poster)).y(imageView);
                }
            }
        }

        if (titleView != null) {
            titleView.setText(streamItem.title);
            if (streamItem.title.equals("More")) {
                titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        }

        Integer count = this.boundCount;
        this.boundCount = count.intValue() + 1;
        holder.a.setBackgroundResource(R.color.transparent);
    }

    @Override
    public final f0_2 d(ViewGroup viewGroup) {
        this.context = viewGroup.getContext();
        if (Functions.screenDensity != 160) {
            this.category.contains("Similar");
        }

        View view = LayoutInflater.from(this.context).inflate(R.layout.item_poster_card, viewGroup, false);
        // missingId moves to the next required child before each lookup, so the exception names
        // the first of poster_image, poster_layout, rating_bar and tv_name that is absent.
        int missingId = R.id.poster_image;
        ImageView imageView = (ImageView) a.a_2.j(view, R.id.poster_image);
        if (imageView != null) {
            missingId = R.id.poster_layout;
            View backgroundView = a.a_2.j(view, R.id.poster_layout);
            if (backgroundView != null) {
                missingId = R.id.rating_bar;
                TextView labelView = (TextView) a.a_2.j(view, R.id.rating_bar);
                if (labelView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    TextView titleView = (TextView) a.a_2.j(view, R.id.tv_name);
                    if (titleView != null) {
                        this.binding = new CardBinding(root, backgroundView, labelView, titleView, 4);
                        root.setOnFocusChangeListener(new FocusBorderListener(1));
                        Functions.currentScreen.contains("Detail");
                        return new f0_2((ConstraintLayout) this.binding.root);
                    }

                    missingId = R.id.tv_name;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void e(f0_2 holder) {
        // A reused card gets a transparent background and the poster drawable back, so it does not
        // keep the previous item's image until c runs again.
        holder.a.setBackgroundResource(R.color.transparent);
        View itemView = holder.a;
        if (itemView != null) {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.poster_image);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.poster);
                return;
            }
        }

        return;
    }
}
