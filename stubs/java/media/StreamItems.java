// Stand-in helper: a shallow copy of the stream item about to play.
package media;

import app.player.StreamItem;

public final class StreamItems {
    public static StreamItem copyOf(StreamItem item) {
        return item == null ? new StreamItem() : item.clone();
    }
}
