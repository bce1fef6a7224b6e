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
     * Every field is final and set once by the constructor. Nothing here checks for null, so the
     * caller decides which views may be missing.
     */
    public final ConstraintLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final LinearLayout buttonRow;
    public final ImageView firstIcon;
    public final LinearLayout footerView;
    public final ImageView secondIcon;
    public final RelativeLayout headerLayout;
    public final LinearLayout infoRow;
    public final TextView headerText;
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
    public final View overlayView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Many parameters share a type, such as ImageView, TextView and LinearLayout. Swapping two of
     * them still compiles and silently binds the wrong view, so the argument order at call sites
     * must match this list exactly.
     */
    public DetailViews(ConstraintLayout rootLayout, Button firstButton, Button secondButton,
                       LinearLayout buttonRow, ImageView firstIcon, LinearLayout iconRow,
                       ImageView secondIcon, RelativeLayout headerLayout, LinearLayout infoRow,
                       TextView titleView, RelativeLayout posterLayout, ProgressBar loadingBar,
                       RatingBar ratingBar, TextView yearView, TextView genreView,
                       HorizontalScrollView castScroll, TextView runtimeView, TextView ratingView,
                       ImageView backdropImage, FrameLayout overlayFrame, View dividerView,
                       TextView summaryView, TextView footerView) {
        this.rootView   = rootLayout;
        this.firstButton  = firstButton;
        this.secondButton = secondButton;
        this.buttonRow    = buttonRow;
        this.firstIcon    = firstIcon;
        this.footerView      = iconRow;
        this.secondIcon   = secondIcon;
        this.headerLayout = headerLayout;
        this.infoRow      = infoRow;
        this.headerText    = titleView;
        this.loaderLayout = posterLayout;
        this.loadingBar   = loadingBar;
        this.ratingBar    = ratingBar;
        this.ratingText     = yearView;
        this.durationView    = genreView;
        this.genreScroll   = castScroll;
        this.plotView  = runtimeView;
        this.headlineView   = ratingView;
        this.backdropView= backdropImage;
        this.backdropFrame = overlayFrame;
        this.overlayView  = dividerView;
        this.titleView  = summaryView;
        this.subtitleView   = footerView;
    }
}
