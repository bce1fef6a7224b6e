// Stand-in for ExoPlayer's DefaultTrackSelector (the names PlayerMenuListener uses).
package playback;

import java.util.concurrent.atomic.AtomicReference;

public class PlaybackController {
    public final AtomicReference state = new AtomicReference();
    public media.TrackList tracks;

    public void apply(PlaybackState s) {
        state.set(s);
    }

    public void setTracks(media.TrackList t) {
        tracks = t;
    }
}
