// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (holds the code; recycler.BaseViewHolder and C0.o0_2 are its other names).
package app.recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;
    public int position = -1;

    public BaseViewHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    public final int getLayoutPosition() { return position; }
    public final int getAdapterPosition() { return position; }
    public final int getBindingAdapterPosition() { return position; }
}
