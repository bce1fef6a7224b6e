// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration.
package C0;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class V_2 {
    /**
     * Leaves outRect untouched here; RecyclerView's default zeroes all four offsets.
     */
    public void a(Rect outRect, View view, RecyclerView parent, k0_2 state) {}
}
