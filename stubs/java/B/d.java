// Stand-in for AndroidX CoordinatorLayout's LayoutParams.
package B;

import android.view.ViewGroup;

public class d extends ViewGroup.MarginLayoutParams {
    public Object a;

    public d(int width, int height) { super(width, height); }
}
