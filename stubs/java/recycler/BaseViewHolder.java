// Stand-in for RecyclerView.ViewHolder under another name (code in app.recycler.BaseViewHolder).
package recycler;

import android.view.View;

public class BaseViewHolder extends app.recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) { super(itemView); }
}
