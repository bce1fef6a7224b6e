package progress;

import app.player.StreamItem;

/** Watch progress of an item (position of a movie, last season / episode of a series); the item carries it. */
public final class ProgressStore {
    public static StreamItem lookup(StreamItem item) {
        return item != null ? item : new StreamItem();
    }
}
