// Stand-in for an ExoPlayer audio sink listener chain (a.p.a(int) wakeup call), plain.
package y1;

public class s_2 {
    public s_2 a, p;

    public void a(int what) {
    }
}
