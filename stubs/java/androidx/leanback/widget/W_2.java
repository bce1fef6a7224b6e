// Stand-in for androidx.leanback.widget.ListRowPresenter.ViewHolder (with RowPresenter.ViewHolder's fields).
package androidx.leanback.widget;

public class W_2 extends f0_2 {
    public f0_2 b;
    public k0_2 c;
    public T_2 d;
    public Object e;
    public int f;
    public boolean g, h, i;
    public float j;
    public final Dimmer k = new Dimmer();
    public SelectedListener l;
    public final HorizontalGridView m;
    public V_2 n;
    public int o, p, q, r;

    public W_2(X_2 view, HorizontalGridView grid) {
        super(view);
        m = grid;
        o = grid.getPaddingTop();
        p = grid.getPaddingBottom();
        q = grid.getPaddingLeft();
        r = grid.getPaddingRight();
    }

    public static class Dimmer {
        public void a(float level) {}
    }

    public interface SelectedListener {
        void a(Object item, Object row);
    }
}
