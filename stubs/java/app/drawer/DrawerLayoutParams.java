// Stand-in for AndroidX DrawerLayout's LayoutParams.
package app.drawer;

import android.view.ViewGroup;

public class DrawerLayoutParams extends ViewGroup.LayoutParams {
    public boolean peeking;

    public DrawerLayoutParams(int width, int height) { super(width, height); }
}
