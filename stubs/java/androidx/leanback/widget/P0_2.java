// Stand-in for androidx.leanback.widget.VerticalGridPresenter.ViewHolder.
package androidx.leanback.widget;

public class P0_2 extends f0_2 {
    public final VerticalGridView c;

    public P0_2(VerticalGridView grid) { super(grid); c = grid; }
}
