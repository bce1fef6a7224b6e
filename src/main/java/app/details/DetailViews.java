/*
 * Groups the views of one detail layout into typed public final fields. The constructor copies
 * each argument into the field of the same name, and nothing else runs, so the holder has no
 * behaviour of its own.
 */
package app.details;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the view references of one inflated layout.
 */
public final class DetailViews {

    /**
     * All fields are public and final, so each reference is fixed once the constructor returns,
     * while the views they point to can still be changed.
     */
    public final ConstraintLayout rootView;
    public final Button playButton;
    public final Button trailerButton;
    public final LinearLayout genreRow;
    public final ImageView favouriteIcon;
    public final LinearLayout footerView;
    public final ImageView backIcon;
    public final RelativeLayout favouriteLayout;
    public final LinearLayout infoRow;
    public final TextView loadingText;
    public final RelativeLayout loaderLayout;
    public final ProgressBar loadingBar;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView durationView;
    public final HorizontalScrollView genreScroll;
    public final TextView plotView;
    public final TextView headlineView;
    public final ImageView backdropView;
    public final FrameLayout backdropFrame;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    public final View overlayView;
    public final TextView titleView;
    public final TextView yearText;

    /**
     * Takes the 23 views in field order and stores each one unchanged. It checks nothing, so a
     * null argument leaves its field null, and readers of that field must allow for it.
     */
    public DetailViews(ConstraintLayout rootView, Button playButton, Button trailerButton,
                       LinearLayout genreRow, ImageView favouriteIcon, LinearLayout footerView,
                       ImageView backIcon, RelativeLayout favouriteLayout, LinearLayout infoRow,
                       TextView loadingText, RelativeLayout loaderLayout, ProgressBar loadingBar,
                       RatingBar ratingBar, TextView ratingText, TextView durationView,
                       HorizontalScrollView genreScroll, TextView plotView, TextView headlineView,
                       ImageView backdropView, FrameLayout backdropFrame, View overlayView,
                       TextView titleView, TextView yearText) {
        // These are plain assignments in parameter order. Swapping two arguments of the same type,
        // such as two of the TextViews, would still compile and bind the wrong view to a field.
        this.rootView   = rootView;
        this.playButton  = playButton;
        this.trailerButton = trailerButton;
        this.genreRow    = genreRow;
        this.favouriteIcon    = favouriteIcon;
        this.footerView      = footerView;
        this.backIcon   = backIcon;
        this.favouriteLayout = favouriteLayout;
        this.infoRow      = infoRow;
        this.loadingText    = loadingText;
        this.loaderLayout = loaderLayout;
        this.loadingBar   = loadingBar;
        this.ratingBar    = ratingBar;
        this.ratingText     = ratingText;
        this.durationView    = durationView;
        this.genreScroll   = genreScroll;
        this.plotView  = plotView;
        this.headlineView   = headlineView;
        this.backdropView= backdropView;
        this.backdropFrame = backdropFrame;
        this.overlayView  = overlayView;
        this.titleView  = titleView;
        this.yearText   = yearText;
    }
}
