// Stand-in for androidx.leanback.widget.ImageCardView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Has no image or title views here.
 */
public class ImageCardView extends FrameLayout {
    public ImageCardView(Context c) { super(c); }
    public ImageCardView(Context c, AttributeSet a) { super(c, a); }

    public final void a(boolean animate) {}
}
