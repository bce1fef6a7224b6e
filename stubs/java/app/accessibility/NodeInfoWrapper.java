// Stand-in for AndroidX Core's AccessibilityNodeInfoCompat.
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public AccessibilityNodeInfo info;

    /**
     * These setters drop their values; the library forwards them to the wrapped node info.
     */
    public void setText(CharSequence text) {}

    public void setHintText(CharSequence text) {}

    public void setBooleanProperty(int property, boolean value) {}
}
