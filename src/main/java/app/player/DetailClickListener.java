/*
 * Handles the details screen buttons, with kind choosing the button. Each branch acts on
 * Functions.currentItem and does nothing once the activity is closing.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.selveria.Activity_Detail;
import com.selveria.FullScreenYouTubeActivity;
import com.selveria.Functions;
import com.selveria.Player;
import com.selveria.R;

/** TV details buttons: 0 toggles the favourite, 1 opens the trailer, 2 plays (or picks an episode first). */
public final class DetailClickListener implements View.OnClickListener {
    public final Activity_Detail activity;
    public final int kind;

    public DetailClickListener(Activity_Detail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity_Detail a = this.activity;
        if (a.isClosing()) return;
        StreamItem item = Functions.currentItem;
        switch (kind) {
            case 0:
                // The flag and icon change at once, and the save runs on a new thread so the click
                // does not wait on it.
                item.favorite = !item.favorite;
                a.binding.favoriteIcon.setImageResource(item.favorite ? R.drawable.fav_hover : R.drawable.fav_act);
                new Thread(new ResumeFavouriteTask(item, 1)).start();
                return;
            case 1:
                // Without a trailer id the button does nothing.
                if (a.trailerUrl == null || a.trailerUrl.isEmpty()) return;
                a.startActivity(new Intent(a, FullScreenYouTubeActivity.class).putExtra("id", a.trailerUrl));
                return;
            default:
                // A series with no episode chosen yet sends focus to the episode picker instead of
                // playing.
                if (!item.movie && item.episode == null) {
                    a.binding.fragmentContainer.requestFocus();
                    return;
                }
                // Functions.playerOpening is set just before startActivity, so repeated clicks
                // while it is TRUE start no second Player.
                if (Boolean.TRUE.equals(Functions.playerOpening)) return;
                if (!item.movie) {
                    // "S{s}E{e} Continue": play the episode that the reply's season and episode name
                    int season = Functions.findSeasonIndex(item.season);
                    // Season and episode positions come from the Functions lookups. The chosen
                    // episode's seriesId and key are copied onto the item as its stream to play.
                    StreamItem episode = (StreamItem) ((StreamItem) item.seasons.get(season)).episodes.get(Functions.findEpisodeIndex(item.episode, season));
                    item.streamId = episode.seriesId;
                    item.key = episode.key;
                }
                Functions.playerOpening = Boolean.TRUE;
                a.startActivity(new Intent(a, Player.class));
        }
    }
}
