// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat.ProviderApi19.
package access;

public class NodeProviderBase {
    public final Object compat;

    public NodeProviderBase(Object compat) { this.compat = compat; }
}
