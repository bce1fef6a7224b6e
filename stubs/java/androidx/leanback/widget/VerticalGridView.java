// Stand-in for androidx.leanback.widget.VerticalGridView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context c) { super(c); }
    public VerticalGridView(Context c, AttributeSet a) { super(c, a); }

    public void setNumColumns(int n) { span = Math.max(1, n); requestLayout(); }
}
