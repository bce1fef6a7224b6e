// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name (code in RecyclerView.Adapter).
package C0;

import android.view.ViewGroup;

public abstract class N_2 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public abstract int a();
    public abstract void e(o0_2 holder, int position);
    public abstract o0_2 g(ViewGroup parent, int viewType);

    public final void d() { notifyDataSetChanged(); }

    @Override public int getItemCount() { return a(); }
    @Override public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder h, int p) { e((o0_2) h, p); }
    @Override public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int t) { return g(parent, t); }
}
