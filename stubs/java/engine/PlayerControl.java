// Stand-in for ExoPlayer's SimpleExoPlayer (readable name): y1.e0_2 under the names Player uses.
package engine;

public class PlayerControl extends y1.e0_2 {
    public final PlayerCore core;

    public PlayerControl(PlayerBuilder builder) {
        super(builder);
        core = (PlayerCore) m;
    }

    public void setUp() {
        T();
    }

    public void verifyThread() {
        W();
    }

    public long getCurrentPosition() {
        return F();
    }

    public void setPlayWhenReady(boolean play) {
        d(play);
    }

    public boolean getPlayWhenReady() {
        return j();
    }

    public void prepare() {
        b();
    }

    public void stop() {
        U();
    }

    public void release() {
        N();
    }
}
