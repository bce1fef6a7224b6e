// Stand-in for androidx.leanback.widget.HorizontalGridView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalGridView extends BaseGridView {
    public HorizontalGridView(Context c) { super(c); orientation = 0; }
    public HorizontalGridView(Context c, AttributeSet a) { super(c, a); orientation = 0; }

    public void setNumRows(int n) { span = Math.max(1, n); requestLayout(); }
    /**
     * Ignored here; no edge fade is drawn.
     */
    public void setFadingLeftEdgeLength(int l) {}
}
