// Stand-in for androidx.leanback.widget.GuidedActionAdapter (library internal).
package androidx.leanback.widget;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class A_2 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public RecyclerView d;
    public androidx.leanback.app.g k;
    public EditListener m;

    public static class EditListener {
        public void c(A_2 a, TextView v) {}
        public void d(A_2 a, TextView v) {}
    }

    /**
     * This adapter is always empty and creates no holders, while the library's GuidedActionAdapter
     * lists its actions.
     */
    @Override public int getItemCount() { return 0; }
    @Override public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder h, int p) {}
    @Override public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int t) { return null; }
}
