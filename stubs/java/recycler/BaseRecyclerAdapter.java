// Stand-in for RecyclerView.Adapter under another name, bound to recycler.BaseViewHolder (code in app.recycler.BaseRecyclerAdapter).
package recycler;

import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter extends app.recycler.BaseRecyclerAdapter {
    public abstract void onBindViewHolder(BaseViewHolder holder, int position);
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(app.recycler.BaseViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }
}
