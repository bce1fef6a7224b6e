// Stand-in for androidx.leanback.widget.VerticalGridPresenter: a grid of the adapter's items in columns.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class Q0_2 extends g0_2 {
    public boolean b = true;
    public Object c;
    /**
     * The default here is one column, while the library's presenter throws if the column count was
     * never set.
     */
    int columns = 1;

    public final void i(int n) { columns = n; }

    @Override
    public f0_2 d(ViewGroup parent) {
        VerticalGridView grid = new VerticalGridView(parent.getContext());
        grid.setNumColumns(columns);
        return new P0_2(grid);
    }

    @Override
    public void c(f0_2 holder, Object adapter) {
        V_2 bridge = new V_2(this, holder);
        bridge.r((a_2) adapter);
        ((P0_2) holder).c.setAdapter(bridge);
    }

    @Override
    public void e(f0_2 holder) { ((P0_2) holder).c.setAdapter(null); }
}
