// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (children laid out as in a FrameLayout).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends android.widget.FrameLayout {
    public P.y0_2 w;
    public boolean x;

    public CoordinatorLayout(Context c) { super(c); }
    public CoordinatorLayout(Context c, AttributeSet a) { super(c, a); }
}
