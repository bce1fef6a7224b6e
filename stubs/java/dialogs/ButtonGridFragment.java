// Stand-in for a leanback button-grid fragment.
package dialogs;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public class ButtonGridFragment {
    public static class GridView { public RecyclerView.ViewHolder I(int position, boolean fullSpan) { return null; } }
    public static class GridHolder { public GridView b; }

    public Object[] items;
    public GridHolder gridHolder;

    public Context K() { return null; }
}
