package app.home;

import app.playback.PlayerState;
import app.request.EventInfo;

/** Receives a player event posted through DispatchTask (player analytics listener). */
public interface DispatchTarget {
    void dispatch(PlayerState state, EventInfo info);
}
