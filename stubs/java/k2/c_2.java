// Stand-in for ExoPlayer's Cue.
package k2;

public class c_2 {
    public final CharSequence a;

    public c_2(CharSequence text) {
        a = text;
    }
}
