// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat.ProviderApi26.
package access;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(Object compat) { super(compat); }
}
