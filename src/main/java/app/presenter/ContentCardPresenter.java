/*
 * Builds and fills TV cards for StreamItem data in one of two styles fixed by the constructor's
 * type: 0 gives a round-image card from item_cast_card, and any other value gives a logo card from
 * item_channel_card. d inflates the layout, checks the children that c later looks up, stores a
 * binding and a focus listener, and captures the parent's Context. c relies on that Context for
 * every Glide load and for display metrics. c fills the image and name from the StreamItem,
 * installs a click listener and counts the bind in boundCount.
 */
package app.presenter;

import app.details.SwitchAdapter;
import app.home.LayoutBinding;
import app.player.ActionClickListener2;
import app.player.ActionClickListener3;
import app.player.StreamItem;

import P0.k_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.f0_2;
import androidx.leanback.widget.g0_2;
import androidx.leanback.widget.n0_2;

import com.bumptech.glide.f_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.m_2;
import com.selveria.Functions;
import com.selveria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;

public final class ContentCardPresenter extends g0_2 {
    /**
     * Set from the parent in d and null until the first d call; c reads it for Glide requests and
     * display metrics.
     */
    public Context context;
    /**
     * Exactly 0 selects the round-image card in c and d; every other value selects the logo card.
     */
    public final int viewType;
    public int mode;
    /**
     * Each d call replaces it with the binding of the view it just inflated, so it refers to the
     * newest card, not to the one being bound; it is a SwitchAdapter for type 0 and a
     * LayoutBinding otherwise.
     */
    public Object binding;
    /**
     * c increments it once per bind, after the views are filled; for type 0 it counts only
     * StreamItem items.
     */
    public Integer boundCount;

    public ContentCardPresenter(int type) {
        switch (type) {
            case 1:
                this.viewType = type;
                new HashSet();
                this.boundCount = 0;
                return;
            default:
                this.viewType = type;
                this.boundCount = 0;
                return;
        }
    }

    private final void clearCardFocus(f0_2 holder) {
    }

    private final void setCardFocus(f0_2 holder) {
    }

    @Override
    public final void c(f0_2 holder, Object item) {
        k_2 diskCacheStrategy = k_2.b;
        switch (this.viewType) {
            case 0:
                // Items that are not StreamItem skip the image, text and click setup but still get
                // the transparent background below.
                if (item instanceof StreamItem) {
                    final StreamItem streamItem = (StreamItem) item;
                    holder.a.setOnClickListener(new ActionClickListener2(holder, 9, streamItem));
                    View view = holder.a;
                    CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.poster_image);
                    if (circleImageView != null) {
                        // Crops to fill the round view, then loads through Glide a fixed external
                        // image-host path ending in the item's director value, at HIGH priority,
                        // with the shared disk cache strategy and the ic_person mipmap resource.
                        circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((j_2) ((j_2) ((j_2) ((j_2) com.bumptech.glide.b_2.e(this.context).p("https://image.tmdb.org/t/p/w200/" + streamItem.director).d(diskCacheStrategy)).k(f_2.HIGH)).e()).f(R.mipmap.ic_person)).y(circleImageView);
                    }

                    TextView movieName = (TextView) view.findViewById(R.id.tv_name);
                    movieName.setText(streamItem.title);
                    movieName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    boundCount++;
                }
                holder.a.setBackgroundResource(R.color.transparent);
                return;
            default:
                // Any item that is not a StreamItem throws ClassCastException here, and a null
                // cast field throws NullPointerException at the equals call below.
                StreamItem streamItem = (StreamItem) item;
                String castType = streamItem.cast;
                ImageView imageView = holder == null ? null : (ImageView) holder.a.findViewById(R.id.tv_logo);
                if (imageView != null) {
                    // The request manager's m call runs on every bind before either branch,
                    // including the branches that then show a local resource instead of starting a
                    // Glide load.
                    m_2 requestManager = com.bumptech.glide.b_2.e(this.context);
                    requestManager.getClass();
                    requestManager.m(new com.bumptech.glide.k_2(imageView));
                    // A cast of exactly "more" shows the local more drawable, stretched to a fixed
                    // height of 180 px.
                    if (castType.equals("more")) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
                        layoutParams2.height = 180;
                        imageView.setLayoutParams(layoutParams2);
                        imageView.setImageResource(R.drawable.more);
                    } else {
                        // The height is written on every bind because card views are reused: a
                        // view that last showed the 180 px more tile has to be resized back for a
                        // normal logo.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // For densityDpi 320 the factor is 2.0 and the height is 96 px; for 240 it
                        // is 72 px.
                        ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
                        // 48dp converted to pixels
                        layoutParams3.height = (int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160.0f) * 48.0f);
                        imageView.setLayoutParams(layoutParams3);
                        // An empty cast shows the ic_channel mipmap without a request; otherwise
                        // Glide fetches serverUrl followed by "images?i=" and the seriesId, so a
                        // seriesId of 42 gives serverUrl plus images?i=42.
                        if (castType.isEmpty()) {
                            imageView.setImageResource(R.mipmap.ic_channel);
                        } else {
                            ((j_2) ((j_2) com.bumptech.glide.b_2.e(this.context).p(Functions.serverUrl + "images?i=" + streamItem.seriesId).f(R.mipmap.ic_channel)).d(diskCacheStrategy)).y(imageView);
                        }
                    }
                }

                TextView textView = holder == null ? null : (TextView) holder.a.findViewById(R.id.tv_name);
                if (textView != null) {
                    textView.setText(streamItem.title);
                    // Only a title exactly equal to "More" changes the alignment; other titles
                    // keep whatever alignment the view already has.
                    if (streamItem.title.equals("More")) {
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                }
                boundCount++;
                // This listener receives the presenter, the item and the holder with code 4, while
                // type-0 cards use ActionClickListener2 with code 9.
                holder.a.setOnClickListener(new ActionClickListener3(this, streamItem, holder, 4));
        }
    }

    @Override
    public final f0_2 d(ViewGroup viewGroup) {
        // Both branches inflate without attaching to the parent and throw NullPointerException
        // naming the resource of the first required child that is absent.
        switch (this.viewType) {
            case 0:
                this.context = viewGroup.getContext();
                Functions.currentScreen.contains("Detail");
                View castCard = LayoutInflater.from(this.context).inflate(R.layout.item_cast_card, viewGroup, false);
                int missingId = R.id.poster_image;
                CircleImageView circleImageView = (CircleImageView) a.a_2.j(castCard, R.id.poster_image);
                if (circleImageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) castCard;
                    TextView textView = (TextView) a.a_2.j(castCard, R.id.tv_name);
                    if (textView != null) {
                        this.binding = new SwitchAdapter(constraintLayout, 0);
                        constraintLayout.setOnFocusChangeListener(new n0_2(this, 2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ConstraintLayout) ((SwitchAdapter) this.binding).target).getLayoutParams();
                        // These negative pixel margins (top -28, right -30, bottom -70) are
                        // written into the root's margin params for every newly created type-0
                        // card.
                        layoutParams.topMargin = -28;
                        layoutParams.rightMargin = -30;
                        layoutParams.bottomMargin = -70;
                        return new f0_2((ConstraintLayout) ((SwitchAdapter) this.binding).target);
                    }
                    missingId = R.id.tv_name;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(castCard.getResources().getResourceName(missingId)));
            default:
                this.context = viewGroup.getContext();
                View channelCard = LayoutInflater.from(this.context).inflate(R.layout.item_channel_card, viewGroup, false);
                // id of the first required child that could not be found
                int missingViewId = R.id.poster_layout;
                // missingViewId is moved on just before each lookup, so the exception names
                // whichever of poster_layout, tv_border, tv_name and tv_logo is absent first, in
                // that order.
                View bgView = a.a_2.j(channelCard, R.id.poster_layout);
                if (bgView != null) {
                    missingViewId = R.id.tv_border;
                    View borderView = a.a_2.j(channelCard, R.id.tv_border);
                    if (borderView != null) {
                        missingViewId = R.id.tv_name;
                        TextView textView2 = (TextView) a.a_2.j(channelCard, R.id.tv_name);
                        if (textView2 != null) {
                            missingViewId = R.id.tv_logo;
                            ImageView imageView = (ImageView) a.a_2.j(channelCard, R.id.tv_logo);
                            if (imageView != null) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) channelCard;
                                this.binding = new LayoutBinding(constraintLayout2, bgView, borderView, 5);
                                // Mode 0 switches the poster_layout background between
                                // card_focused and transparent as focus changes.
                                constraintLayout2.setOnFocusChangeListener(new FocusBorderListener(0));
                                return new f0_2((ConstraintLayout) ((LayoutBinding) this.binding).root);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(channelCard.getResources().getResourceName(missingViewId)));
        }
    }

    @Override
    public final void e(f0_2 holder) {
        switch (this.viewType) {
        }
    }
}
