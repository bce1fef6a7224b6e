// Stand-in for RecyclerView.AdapterDataObservable under its obfuscated name (code in androidx.recyclerview.widget.RecyclerView.AdapterDataObservable).
package C0;

public class O_2 extends androidx.recyclerview.widget.RecyclerView.AdapterDataObservable {
    public O_2(androidx.recyclerview.widget.RecyclerView.Adapter adapter) { super(adapter); }

    public final void c(int from, int to) { notifyMove(from, to); }
    public final void d(Object payload, int start, int count) { notifyChanged(payload, start, count); }
}
