// Stand-in for AndroidX Core's ListViewAutoScrollHelper.
package app.scroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {
    public boolean animating, needsReset, needsCancel;
    public ScrollAnimator scrollAnimator;
    public View targetView;
    public ListView listView;

    /**
     * Always false; the library tests scroll direction.
     */
    public boolean shouldAnimate() { return false; }
}
