// Stand-in for RecyclerView.AdapterDataObservable under its obfuscated name (code in recycler.AdapterUpdater).
package C0;

public class O_2 extends recycler.AdapterUpdater {
    public O_2(app.recycler.BaseRecyclerAdapter adapter) { super(adapter); }

    public final void c(int from, int to) { notifyMove(from, to); }
    public final void d(Object payload, int start, int count) { notifyChanged(payload, start, count); }
}
