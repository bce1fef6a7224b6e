// Stand-in for AndroidX Core's AccessibilityDelegateCompat.
package app.compat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import app.accessibility.NodeInfoWrapper;

public class AccessibilityHelper {
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    /**
     * Both hooks do nothing here; the library passes them to the platform delegate.
     */
    public void onInitializeNodeInfo(View view, NodeInfoWrapper info) {}

    public void onInitializeEvent(View view, AccessibilityEvent event) {}
}
