// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager.
package androidx.recyclerview.widget;

/**
 * Stores both values only; the library also builds per-span state here.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public StaggeredGridLayoutManager(int span, int orientation) { this.span = span; this.orientation = orientation; }

    public final boolean U0() { return false; }
}
