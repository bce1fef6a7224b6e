package util;

import app.player.AvatarChangeTask;
import app.player.StreamItem;

/** Small shared helpers of the profile and player screens. */
public final class Helpers {
    /** Saves the chosen avatar number of the current profile on the server (in the background). */
    public static void refresh(Object avatar) {
        try {
            new Thread(new AvatarChangeTask(Integer.parseInt(String.valueOf(avatar)))).start();
        } catch (NumberFormatException ignored) {
        }
    }

    public static StreamItem copyItem(StreamItem item) {
        return item == null ? null : item.clone();
    }
}
