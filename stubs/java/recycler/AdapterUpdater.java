// Stand-in for RecyclerView.AdapterDataObservable (Adapter's observer list; holds the code, C0.O_2 is its obfuscated name).
package recycler;

public class AdapterUpdater {
    final app.recycler.BaseRecyclerAdapter adapter;

    public AdapterUpdater(app.recycler.BaseRecyclerAdapter adapter) { this.adapter = adapter; }

    public final void notifyChanged(Object payload, int start, int count) { adapter.notifyDataSetChanged(); }
    public final void notifyState(Object payload, int start, int count) { adapter.notifyDataSetChanged(); }
    public final void notifyMove(int from, int to) { adapter.notifyDataSetChanged(); }
}
