// Stand-in for AndroidX CustomView's ViewDragHelper.
package drag;

public class DragHelper {
    public boolean continueSettling() { return false; }
}
