// Stand-in for androidx.leanback.widget.ListRowView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class X_2 extends LinearLayout {
    public HorizontalGridView b;

    public X_2(Context c, AttributeSet a, int s) { super(c, a, s); }

    /**
     * This gives null until b is assigned, while the library's view inflates its own grid.
     */
    public final HorizontalGridView getGridView() { return b; }
}
