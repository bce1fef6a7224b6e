// Stand-in for androidx.appcompat.widget.AppCompatTextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain TextView: no AppCompat tint or autosize support.
 */
public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context c) { super(c); }
    public AppCompatTextView(Context c, AttributeSet a) { super(c, a); }
}
