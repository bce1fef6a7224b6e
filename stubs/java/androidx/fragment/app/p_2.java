// Stand-in for an entry of DefaultSpecialEffectsController's list (library internal).
package androidx.fragment.app;

public class p_2 {
    public Object b;
}
