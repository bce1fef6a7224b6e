// Stand-in for androidx.fragment.app.FragmentContainerView.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout, without the library's fragment-view-only child check.
 */
public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context c) { super(c); }
    public FragmentContainerView(Context c, AttributeSet a) { super(c, a); }
}
