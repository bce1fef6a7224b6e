// Stand-in for androidx.leanback.widget.ArrayObjectAdapter (ObjectAdapter with a presenter; tells its grids when items change).
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.Collection;

public class a_2 {
    public g0_2 presenter;
    public final ArrayList items = new ArrayList();
    final ArrayList<V_2> observers = new ArrayList<>();

    public a_2() {}
    public a_2(g0_2 presenter) { this.presenter = presenter; }

    public final void a(Object item) { items.add(item); changed(); }
    public final void b(Collection c) { items.addAll(c); changed(); }
    public final int size() { return items.size(); }
    public final Object get(int i) { return items.get(i); }
    public final void clear() { items.clear(); changed(); }

    /**
     * Every observer is told the whole data set changed, while the library reports the changed
     * item ranges.
     */
    final void changed() {
        for (V_2 v : new ArrayList<>(observers)) v.notifyDataSetChanged();
    }
}
