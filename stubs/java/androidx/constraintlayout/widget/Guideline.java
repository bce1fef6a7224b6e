// Stand-in for androidx.constraintlayout.widget.Guideline.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stays visible here; ConstraintLayout's Guideline forces itself GONE.
 */
public class Guideline extends android.view.View {
    public Guideline(Context c) { super(c); }
    public Guideline(Context c, AttributeSet a) { super(c, a); }
}
