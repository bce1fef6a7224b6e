// Stand-in for androidx.leanback.widget.RowContainerView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class j0_2 extends LinearLayout {
    public boolean l;
    public ViewGroup b;

    public j0_2(Context c, AttributeSet a, int s) { super(c, a, s); }
}
