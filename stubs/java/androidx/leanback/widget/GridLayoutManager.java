// Stand-in for androidx.leanback.widget.GridLayoutManager (library internal here: only compiles; the grid lays itself out).
package androidx.leanback.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Unlike the library's GridLayoutManager, which lays out the grid, this stub lays out nothing: its
 * methods return fixed values or do nothing.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.RecyclerView.LayoutManager {
    public static final Rect j0 = new Rect();
    public int w, s, C, M, G, H, W, L = -1;
    public Object B, F, J;
    public final Children a = new Children();
    public final Reverse Y = new Reverse();
    public final R0_2.Pair a0 = new R0_2.Pair();
    public app.home.ChildStateStore f0;
    public final State v = new State();
    public BaseGridView r;
    public final Helper t = new Helper();

    public static class Children { public int l(View v) { return -1; } }
    public static class Reverse { public boolean c; }
    public static class State { public boolean g; public int b() { return 0; } }
    public static class Helper { public int b(View v) { return 0; } public int e(View v) { return 0; } }

    public final View s(int index) { return null; }
    public final Object f1(int position) { return null; }
    public final void B(Rect r, View v) {}
    public final void E0(Object recycler, int index, View v) {}
    public final void y0(View v, Object recycler) {}
    public final int b1(int row) { return 0; }
    public final void j1(View v, int row, int start, int end, int offset) {}
    public final void F1() {}
    public final int p1(int count, boolean prevent) { return count; }
    public final boolean h1() { return false; }
    public final boolean g1() { return false; }
    public final boolean R() { return false; }
    public final void b(View v, int index, boolean disappearing) {}
    public final void U0() {}
    public final void l1(View v) {}
    public final void D0() {}
    public static int Y0(View v) { return v.getMeasuredWidth(); }
    public static int X0(View v) { return v.getMeasuredHeight(); }
    public static int e1(View v, View focused) { return 0; }
}
