// Stand-in for AndroidX DrawerLayout's ViewDragCallback.
package app.drawer;

import androidx.drawerlayout.widget.DrawerLayout;
import app.drag.DragHelper;

public class DrawerDragCallback {
    public DragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawer;
}
