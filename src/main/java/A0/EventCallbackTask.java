package A0;

import app.dispatch.Dispatcher;
import app.player.StreamItem;
import com.selveria.Functions;
import com.selveria.MoreActivity;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/** Kind 3: the panel's titles of an actor (Functions.responseText) fill Functions.castResults, then the TV More page shows its grid. */
public final class EventCallbackTask implements Runnable {
    public final Dispatcher callback;
    public final String key;
    public final Object value;
    public final int kind;

    public EventCallbackTask(Dispatcher callback, String key, Object value, int kind) {
        this.callback = callback; this.key = key; this.value = value; this.kind = kind;
    }

    @Override
    public void run() {
        MoreActivity activity = (MoreActivity) ((app.home.ActivityRef) ((app.async.DispatchTask) callback.target).owner).activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;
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
        activity.showGrid(key, (Integer) value);
    }
}
