// Stand-in for AndroidX CustomView's ViewDragHelper (readable twin of drag.DragHelper).
package app.drag;

import android.view.View;

public class DragHelper extends drag.DragHelper {
    public int edgeSize;

    public void setDragState(int state) {}

    public boolean slideViewTo(View view, int left, int top) { return false; }
}
