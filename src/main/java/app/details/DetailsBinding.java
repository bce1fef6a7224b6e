/*
 * Holds the details screen's views as final fields, set once by the constructor in parameter
 * order; nothing here inflates a layout or checks for null. Whoever builds it must pass each view
 * in its matching slot, because several slots share a type (two Buttons, two RelativeLayouts,
 * several TextViews and ImageViews) and a swapped pair would still compile.
 */
package app.details;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

/** View binding of the TV details screen (Activity_Detail, layout details). */
public final class DetailsBinding {
    public final FrameLayout root;
    public final ImageView headerImage;
    public final Button playButton;
    public final Button trailerButton;
    public final TextView genreText;
    /**
     * DetailClickListener moves focus to binding.fragmentContainer when a series has no chosen
     * episode, so this container must be able to take focus.
     */
    public final FragmentContainerView fragmentContainer;
    /**
     * DetailTextRunnable reads binding.plotText's layout to decide whether the plot is cut off and
     * should become focusable.
     */
    public final TextView plotText;
    /**
     * DetailClickListener switches binding.favoriteIcon between two drawables each time the
     * favourite is toggled.
     */
    public final ImageView favoriteIcon;
    public final RelativeLayout actionLayout;
    public final RelativeLayout loadingOverlay;
    public final ImageView backdropImage;
    public final RatingBar ratingBar;
    public final TextView ratingLabel;
    public final TextView titleText;
    public final TextView yearText;

    public DetailsBinding(FrameLayout root, ImageView headerImage, Button playButton, Button trailerButton,
            TextView genreText, FragmentContainerView fragmentContainer, TextView plotText, ImageView favoriteIcon,
            RelativeLayout actionLayout, RelativeLayout loadingOverlay, ImageView backdropImage, RatingBar ratingBar,
            TextView ratingLabel, TextView titleText, TextView yearText) {
        this.root = root;
        this.headerImage = headerImage;
        this.playButton = playButton;
        this.trailerButton = trailerButton;
        this.genreText = genreText;
        this.fragmentContainer = fragmentContainer;
        this.plotText = plotText;
        this.favoriteIcon = favoriteIcon;
        this.actionLayout = actionLayout;
        this.loadingOverlay = loadingOverlay;
        this.backdropImage = backdropImage;
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
        this.titleText = titleText;
        this.yearText = yearText;
    }
}
