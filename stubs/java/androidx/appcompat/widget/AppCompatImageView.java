// Stand-in for androidx.appcompat.widget.AppCompatImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain ImageView: no AppCompat tint or vector support.
 */
public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context c) { super(c); }
    public AppCompatImageView(Context c, AttributeSet a) { super(c, a); }
}
