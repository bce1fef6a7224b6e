// Stand-in for androidx.leanback.widget.GridLayoutManager.PendingMoveSmoothScroller (library internal).
package androidx.leanback.widget;

public class u_2 {
    public boolean r;
    public GridLayoutManager t;
    public int s, a;
    public Target b;

    public static class Target { public GridLayoutManager w; }

    public final void j() {}
}
