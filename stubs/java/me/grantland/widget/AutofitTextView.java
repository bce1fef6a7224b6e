// Stand-in for me.grantland.widget.AutofitTextView.
package me.grantland.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain TextView here, with no shrinking of text to fit.
 */
public class AutofitTextView extends android.widget.TextView {
    public AutofitTextView(Context c) { super(c); }
    public AutofitTextView(Context c, AttributeSet a) { super(c, a); }
}
