// Stand-in for AndroidX Core's AccessibilityNodeInfoCompat (twin of app.accessibility.NodeInfoWrapper).
package access;

public class NodeInfo extends app.accessibility.NodeInfoWrapper {
}
