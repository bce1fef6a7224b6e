// Stand-in for ExoPlayer's MatroskaExtractor.Track.
package K1;

/**
 * Fields only, with none of ExoPlayer's Track methods.
 */
public class c_2 {
    public int A, B, C, O, P, c, d, e, f, g, m, n, o, p, q, r, w, y, z;
    public long R, S;
    public boolean U, V, x;
    public byte[] i, k, v, N;
    public Object j, X;
    public String b;
}
