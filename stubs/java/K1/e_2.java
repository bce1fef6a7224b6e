// Stand-in for ExoPlayer's MatroskaExtractor.
package K1;

import I4.s_2;
import android.util.SparseArray;

/**
 * Every method is empty or returns zero, so nothing is parsed, unlike ExoPlayer's extractor.
 */
public class e_2 {
    public static class VarintReader { public int c; public long c(Object input, boolean a, boolean b, int max) { return 0; } }
    public static class LongList { public void h(long value) { } }

    public final VarintReader b = new VarintReader();
    public final LongList C = new LongList(), D = new LongList();
    public final s_2 g = new s_2(4), i = new s_2(4), n = new s_2(0);
    public final SparseArray c = new SparseArray();
    public c_2 u;
    public long B, H, I, q, r, x;
    public boolean E, Q;
    public int G, J, K, M, N, O, P, w;
    public int[] L;

    public void d(int id) { }
    public void b(int id) { }
    public long l(long timecode) { return 0; }
    public void j(Object input, int length) { }
    public int m(Object input, c_2 track, int size) { return 0; }
    public void g(c_2 track, long timeUs, int flags, int size, int offset) { }
}
