// Stand-in for ExoPlayer's DefaultTrackSelector.
package selection;

import java.util.concurrent.atomic.AtomicReference;

public class PlaybackController extends playback.PlaybackController {
    public final AtomicReference parameters = state;
    public media.TrackList trackInfo;

    public PlaybackController(android.content.Context context) {
        state.set(u2.f_2.defaults());
    }

    public void setParameters(PlaybackState p) {
        state.set(p);
    }

    @Override
    public void apply(playback.PlaybackState p) {
        state.set(PlaybackState.of(p));
    }

    @Override
    public void setTracks(media.TrackList t) {
        tracks = trackInfo = t;
    }
}
