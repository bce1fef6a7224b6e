/*
 * Groups the preview panel's views into one immutable holder, so callers reach each view through a
 * final field instead of looking it up by id. The constructor stores each argument as given with
 * no null checks, so a missing view only shows up when a caller touches its field.
 */
package app.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import im.delight.android.webview.AdvancedWebView;

/** View binding of the TV preview panel (WebPreviewFragment). */
public final class ActivityMainHomeBinding {
    public final ConstraintLayout root;
    /**
     * Typed as the library's AdvancedWebView rather than a plain View, so callers can use that web
     * view's own methods without a cast.
     */
    public final AdvancedWebView animationView;
    public final TextView buttonWriteResponse;
    /**
     * Holds only the container; the fragment placed in it is not referenced here.
     */
    public final FragmentContainerView listFragment;
    public final TextView itemSubtitle;
    /**
     * Typed as a plain View, so any widget-specific call needs a cast.
     */
    public final View itemAction;
    public final ImageView backdropImage;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView itemTitle;
    public final TextView buttonRetryAction;

    public ActivityMainHomeBinding(ConstraintLayout root, AdvancedWebView animationView, TextView buttonWriteResponse,
            FragmentContainerView listFragment, TextView itemSubtitle, View itemAction, ImageView backdropImage,
            RatingBar ratingBar, TextView ratingText, TextView itemTitle, TextView buttonRetryAction) {
        this.root = root;
        this.animationView = animationView;
        this.buttonWriteResponse = buttonWriteResponse;
        this.listFragment = listFragment;
        this.itemSubtitle = itemSubtitle;
        this.itemAction = itemAction;
        this.backdropImage = backdropImage;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.itemTitle = itemTitle;
        this.buttonRetryAction = buttonRetryAction;
    }
}
