/*
 * Rebuilds Functions.castResults from the JSON array in Functions.responseText, taking each
 * title's id and name and copying the movie flag of Functions.currentItem. It then asks the More
 * activity to show its grid. The activity is reached through a chain of casts from
 * callback.target, so the task works only when posted with that owner structure.
 */
package app.dispatch;

import app.player.StreamItem;
import com.selveria.Functions;
import com.selveria.MoreActivity;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/** Kind 3: the panel's titles of an actor (Functions.responseText) fill Functions.castResults, then the TV More page shows its grid. */
public final class CastResultsTask implements Runnable {
    public final Dispatcher callback;
    public final String page;
    public final Object category;
    public final int kind;

    public CastResultsTask(Dispatcher callback, String page, Object category, int kind) {
        this.callback = callback; this.page = page; this.category = category; this.kind = kind;
    }

    @Override
    public void run() {
        MoreActivity activity = (MoreActivity) ((app.home.ActivityRef) ((app.async.DispatchTask) callback.target).owner).activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // A new list replaces the old one before parsing, so a reply that fails leaves an empty or
        // partly filled list, not the earlier results.
        Functions.castResults = new ArrayList();
        try {
            JSONArray titles = new JSONArray(Functions.responseText);
            for (int i = 0; i < titles.length(); i++) {
                JSONObject title = titles.getJSONObject(i);
                StreamItem item = new StreamItem();
                item.seriesId = title.getInt("i");
                item.title = title.getString("n");
                if (title.has("c")) item.cast = "a";
                item.movie = Functions.currentItem.movie;
                Functions.castResults.add(item);
            }
        } catch (Exception ignored) {
        }
        // category must hold an Integer, or this cast throws.
        activity.showGrid(page, (Integer) category);
    }
}
