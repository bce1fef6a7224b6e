// Stand-in for ExoPlayer's ExoPlaybackException (b type, r cause, n renderer format support, m renderer format).
package y1;

public class j_2 extends Exception {
    public final int b, n;
    public final Throwable r;
    public final com.google.android.exoplayer2.Format m;

    public j_2(int type, Throwable cause) {
        super(cause);
        b = type;
        r = cause;
        n = 4;
        m = null;
    }
}
