// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (children laid out as in a FrameLayout).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends android.widget.FrameLayout {
    public ConstraintLayout(Context c) { super(c); }
    public ConstraintLayout(Context c, AttributeSet a) { super(c, a); }
}
