// Stand-in for androidx.leanback.widget.GridLayoutManager.LayoutParams (library internal).
package androidx.leanback.widget;

public class t_2 extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    public C0.o0_2 a;

    public t_2(int w, int h) { super(w, h); }
}
