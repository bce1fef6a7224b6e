// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name (code in app.recycler.BaseRecyclerAdapter).
package C0;

import android.view.ViewGroup;

public abstract class N_2 extends app.recycler.BaseRecyclerAdapter {
    public abstract int a();
    public abstract void e(o0_2 holder, int position);
    public abstract o0_2 g(ViewGroup parent, int viewType);

    public final void d() { notifyDataSetChanged(); }

    @Override public int getItemCount() { return a(); }
    @Override public void onBindViewHolder(app.recycler.BaseViewHolder h, int p) { e((o0_2) h, p); }
    @Override public app.recycler.BaseViewHolder onCreateViewHolder(ViewGroup parent, int t) { return g(parent, t); }
}
