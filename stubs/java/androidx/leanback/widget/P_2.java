// Stand-in for androidx.leanback.widget.ItemBridgeAdapter.ViewHolder.
package androidx.leanback.widget;

public class P_2 extends C0.o0_2 {
    public final g0_2 presenter;
    public final f0_2 holder;
    public Object w;

    public P_2(g0_2 presenter, f0_2 holder) {
        super(holder.a);
        this.presenter = presenter;
        this.holder = holder;
    }
}
