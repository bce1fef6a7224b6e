// Stand-in for ExoPlayer's BasePlayer.
package core;

public abstract class PlayerBase implements engine.PlayerEngine {
    public abstract boolean canSeek();
}
