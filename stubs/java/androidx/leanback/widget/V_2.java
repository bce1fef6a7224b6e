// Stand-in for androidx.leanback.widget.ItemBridgeAdapter: shows an ObjectAdapter's items in a grid through their presenter.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class V_2 extends C0.N_2 {
    public a_2 adapter;
    public android.support.v4.media.session.f_2 selector;
    public Object owner, e, g;

    public V_2(Object owner, Object rowHolder) { this.owner = owner; }

    public final void r(a_2 a) {
        if (adapter != null) adapter.observers.remove(this);
        adapter = a;
        if (a != null) a.observers.add(this);
        notifyDataSetChanged();
    }

    g0_2 presenter() { return selector != null ? selector.k() : adapter.presenter; }

    @Override public final int a() { return adapter == null ? 0 : adapter.size(); }

    /**
     * This ignores the view type and uses one presenter for every holder, while the library keeps
     * a presenter for each type.
     */
    @Override
    public final C0.o0_2 g(ViewGroup parent, int type) {
        g0_2 p = presenter();
        return new P_2(p, p.d(parent));
    }

    @Override
    public final void e(C0.o0_2 h, int position) {
        P_2 holder = (P_2) h;
        holder.w = adapter.get(position);
        holder.presenter.c(holder.holder, holder.w);
    }
}
