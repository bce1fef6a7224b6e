// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (orientation only; the list lays itself out).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) { this.orientation = orientation; }
}
