/*
 * Holds the main screen's views in final fields, set once by the constructor with no lookup or
 * null checks of its own. MainTask clicks and focuses binding.homeTab to open the first tab, so
 * that slot must receive the home tab view.
 */
package app.details;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** View binding of the TV main screen (MainActivity, layout activity_main). */
public final class MainBinding {
    public final FrameLayout root;
    /**
     * Has the same type as root, so swapping these two constructor arguments would still compile.
     */
    public final FrameLayout frame;
    public final ImageView profileButton;
    public final AppCompatImageView searchButton;
    public final AppCompatImageView settingsButton;
    public final TextView homeTab;
    public final TextView liveTab;
    public final TextView movieTab;
    public final TextView seriesTab;

    public MainBinding(FrameLayout root, FrameLayout frame, ImageView profileButton, AppCompatImageView searchButton,
            AppCompatImageView settingsButton, TextView homeTab, TextView liveTab, TextView movieTab, TextView seriesTab) {
        this.root = root;
        this.frame = frame;
        this.profileButton = profileButton;
        this.searchButton = searchButton;
        this.settingsButton = settingsButton;
        this.homeTab = homeTab;
        this.liveTab = liveTab;
        this.movieTab = movieTab;
        this.seriesTab = seriesTab;
    }
}
