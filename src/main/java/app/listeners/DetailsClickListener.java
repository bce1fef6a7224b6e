/*
 * Handles clicks on a details screen, with the kind fixed at construction choosing the action: 0
 * dismisses the activity's dialog, 1 finishes the activity, 2 starts playback or opens an episode
 * picker, 3 opens a trailer, and any other value toggles the favourite icon and starts a
 * background task. Kind 2 reads the shared current item from Functions; a movie launches the
 * Player activity, while a series builds a full-screen dialog whose season list and episode list
 * live on the activity. The dialog is stored on the activity so a kind 0 listener, such as the one
 * on its close button, can dismiss it.
 */
package app.listeners;

import compat.ResourceCompat;

import adapters.MediaListAdapter;
import app.player.ConfigFetchTask;
import app.player.PinConfirmClickListener;
import app.player.ResumeFavouriteTask;
import app.player.ScrollRunnable;

import android.app.Dialog;
import android.graphics.Color;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.Player;
import com.selveria.R;
import com.selveria.mobile.DetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls through to the favourite
     * toggle.
     */
    public final int kind;
    public final DetailsActivity activity;

    public DetailsClickListener(DetailsActivity detailsActivity, int kind) {
        this.kind = kind;
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.dialog.dismiss();
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                DetailsActivity detailsActivity = activity;
                if (detailsActivity.isDead()) {
                    return;
                }
                if (Functions.currentItem.movie) {
                    detailsActivity.startActivity(new Intent(detailsActivity, Player.class));
                    // ScheduledAction kind 4 is handled by its default branch, which sets the play
                    // button text to Continue two seconds after the player is launched.
                    detailsActivity.mainHandler.postDelayed(new ScheduledAction(detailsActivity, 4), 2000L);
                    return;
                } else if (detailsActivity.isDead()) {
                    return;
                } else {
                    // Episode picker dialog for series
                    detailsActivity.dialog = new Dialog(detailsActivity);
                    // FEATURE_NO_TITLE has to come before setContentView.
                    detailsActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    detailsActivity.dialog.setContentView(R.layout.dialog_episodes);
                    ImageView imageView = detailsActivity.dialog.findViewById(R.id.closeButton);
                    // This list shows the seasons, while episodeList is kept on the activity so
                    // other code can fill it.
                    RecyclerView recyclerView = detailsActivity.dialog.findViewById(R.id.seriesListView);
                    detailsActivity.episodeList = detailsActivity.dialog.findViewById(R.id.episodeListView);
                    ImageView nextButton = detailsActivity.dialog.findViewById(R.id.nextButton);
                    TextView textView = detailsActivity.dialog.findViewById(R.id.episodeHeader);
                    RelativeLayout relativeLayout = detailsActivity.dialog.findViewById(R.id.episodesFrame);
                    nextButton.setOnClickListener(new PinConfirmClickListener(detailsActivity, recyclerView, imageView, relativeLayout, 1));
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    // Pads 100 pixels above the first season and below the last one.
                    recyclerView.i(new SpacingItemDecoration());
                    detailsActivity.episodeList.setLayoutManager(new LinearLayoutManager(1));
                    // The season adapter is built from the current item's seasons; ConfigFetchTask
                    // receives the header, season list, close button and frame views.
                    recyclerView.setAdapter(new MediaListAdapter(Functions.currentItem.seasons, new ConfigFetchTask(detailsActivity, textView, recyclerView, imageView, relativeLayout)));
                    Integer num = Functions.currentItem.season;
                    // When a season is remembered, findSeasonIndex maps it to a list position that
                    // is given to the list at once and again to a ScrollRunnable 300 ms later.
                    if (num != null) {
                        int findPosition = Functions.findSeasonIndex(num);
                        recyclerView.i0(findPosition);
                        recyclerView.postDelayed(new ScrollRunnable(recyclerView, findPosition, 2), 300L);
                    }
                    // Kind 0 dismisses activity.dialog, which at this point is the dialog just
                    // built.
                    imageView.setOnClickListener(new DetailsClickListener(detailsActivity, 0));
                    // A transparent window background leaves only the dialog layout's own
                    // background visible.
                    detailsActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    detailsActivity.dialog.getWindow().getDecorView().setSystemUiVisibility(4610);
                    detailsActivity.dialog.show();
                    // Stretches the shown dialog's window to fill the screen in both directions.
                    WindowManager.LayoutParams attributes = detailsActivity.dialog.getWindow().getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    detailsActivity.dialog.getWindow().setAttributes(attributes);
                    return;
                }
            }
            case 3: {
                DetailsActivity detailsActivity = activity;
                // The trailer button's tag holds the video id; a missing, non-string or empty tag
                // makes the click do nothing.
                Object tag = detailsActivity.binding.trailerButton.getTag();
                if (tag instanceof String) {
                    String str = (String) tag;
                    if (!str.isEmpty()) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + str));
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + str));
                        // Prefer the YouTube app, fall back to the browser
                        try {
                            detailsActivity.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            // An ActivityNotFoundException from this fallback is not caught here.
                            detailsActivity.startActivity(intent2);
                        }
                    }
                }
                return;
            }
            default: {
                DetailsActivity detailsActivity = activity;
                // The current state is read from the icon itself: a constant state equal to
                // favourite_on's means on, so it switches off; any other case, including a null
                // drawable or state, switches on.
                Drawable drawable = detailsActivity.binding.favouriteIcon.getDrawable();
                Drawable favouriteOn = ResourceCompat.getDrawable(detailsActivity.binding.playButton.getContext(), R.drawable.favourite_on);
                if (drawable == null || favouriteOn == null || drawable.getConstantState() == null || !drawable.getConstantState().equals(favouriteOn.getConstantState())) {
                    detailsActivity.binding.favouriteIcon.setImageResource(R.drawable.favourite_on);
                } else {
                    detailsActivity.binding.favouriteIcon.setImageResource(R.drawable.favourite_off);
                }
                // The icon is flipped first, then ResumeFavouriteTask kind 1 runs with the current
                // item on a new thread.
                new Thread(new ResumeFavouriteTask(Functions.currentItem, 1)).start();
                return;
            }
        }
    }
}
