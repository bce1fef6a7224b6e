/*
 * Runnable that sends one request for a stream item: any nonzero mode adds the item to favourites
 * by its series id, and mode 0 stores its resume position and duration. For an episode, mode 0
 * also writes the position and duration into Functions.currentItem.streamsById under the episode's
 * stream id, so the local resume data matches what is sent.
 */
package app.player;

import android.net.Uri;
import com.selveria.Functions;

import network.RequestSender;

public final class ResumeFavouriteTask implements Runnable {
    public final int mode;
    public final StreamItem item;

    public ResumeFavouriteTask(StreamItem streamItem, int mode) {
        this.mode = mode;
        this.item = streamItem;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            RequestSender.send(Functions.serverUrl, "/acmetv_api?action=user_add_favourite&movie=" + this.item.movie + "&id_stream=" + this.item.seriesId + "&user_id=" + Functions.userId + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password));
            return;
        }
        String episodeParams = "";
        // Movies are reported under seriesId, with no extra parameters.
        int id = this.item.seriesId;
        if (!this.item.movie.booleanValue()) {
            // Episodes are stored under their own stream id, the series id goes in the extra parameters
            id = this.item.streamId;
            episodeParams = "&id_series=" + this.item.seriesId + "&season=" + this.item.season + "&episode=" + this.item.episode;
            // An existing entry has its position and duration overwritten; otherwise a new
            // StreamItem carrying only those two values is stored under the stream id.
            if (Functions.currentItem.streamsById.get(id) != null) {
                ((StreamItem) Functions.currentItem.streamsById.get(id)).position = this.item.position;
                ((StreamItem) Functions.currentItem.streamsById.get(id)).duration = this.item.duration;
            } else {
                StreamItem entry = new StreamItem();
                entry.position = this.item.position;
                entry.duration = this.item.duration;
                Functions.currentItem.streamsById.put(id, entry);
            }
        }
        // episodeParams stays empty for movies, so this single request covers both movies and
        // episodes.
        RequestSender.send(Functions.serverUrl, "/acmetv_api?action=user_add_resume&movie=" + this.item.movie + "&id_stream=" + id + "&user_id=" + Functions.userId + "&position=" + this.item.position + "&duration=" + this.item.duration + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password) + episodeParams);
    }
}
