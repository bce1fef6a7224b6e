// Stand-in for ExoPlayer's DefaultTrackSelector.Parameters (obfuscated name).
package u2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import collect.ImmutableList;

public class f_2 extends com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters {
    public int p, q, r, s, t, u, v, w, A, B, k, E, F, m, o;
    public boolean x, y, z, C, G, H, I, J, n, L, M, N, O, P;
    public ImmutableList D, b, K, l;
    public SparseArray Q;
    public SparseBooleanArray R;

    public f_2(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, boolean a8, boolean a9, boolean a10, int a11, int a12, boolean a13, ImmutableList a14, ImmutableList a15, int a16, int a17, int a18, boolean a19, boolean a20, boolean a21, boolean a22, ImmutableList a23, ImmutableList a24, int a25, boolean a26, int a27, boolean a28, boolean a29, boolean a30, boolean a31, boolean a32, SparseArray a33, SparseBooleanArray a34) {
        super(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34);
        p = a0; q = a1; r = a2; s = a3; t = a4; u = a5; v = a6; w = a7; x = a8; y = a9; z = a10; A = a11; B = a12; C = a13; D = a14; b = a15; k = a16; E = a17; F = a18; G = a19; H = a20; I = a21; J = a22; K = a23; l = a24; m = a25; n = a26; o = a27; L = a28; M = a29; N = a30; O = a31; P = a32; Q = a33; R = a34;
    }

    public static f_2 defaults() {
        return new f_2(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0, 0, 0, true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, ImmutableList.asImmutableList(0, new Object[0]), ImmutableList.asImmutableList(0, new Object[0]), 0, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, ImmutableList.asImmutableList(0, new Object[0]), ImmutableList.asImmutableList(0, new Object[0]), 0, false, 0, false, false, true, false, true, new SparseArray(), new SparseBooleanArray());
    }
}
