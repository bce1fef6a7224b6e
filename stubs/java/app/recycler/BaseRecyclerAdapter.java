// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (holds the code; recycler.BaseRecyclerAdapter and C0.N_2 are its other names).
package app.recycler;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public abstract class BaseRecyclerAdapter {
    public final C0.O_2 updater = new C0.O_2(this);
    public final ArrayList<RecyclerView> views = new ArrayList<>();

    public abstract int getItemCount();
    public abstract void onBindViewHolder(BaseViewHolder holder, int position);
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public int getItemViewType(int position) { return 0; }
    public long getItemId(int position) { return -1; }
    public void setHasStableIds(boolean b) {}

    public final void notifyDataSetChanged() {
        for (RecyclerView v : new ArrayList<>(views)) v.populate();
    }
    public final void notifyItemChanged(int position) { notifyDataSetChanged(); }
    public final void notifyItemRangeChanged(int start, int count) { notifyDataSetChanged(); }
    public final void notifyItemInserted(int position) { notifyDataSetChanged(); }
    public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }
    public final void notifyItemMoved(int from, int to) { notifyDataSetChanged(); }
}
