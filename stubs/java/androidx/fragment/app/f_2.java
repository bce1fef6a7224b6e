// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController's animation effect (library internal).
package androidx.fragment.app;

public class f_2 {
    public p_2 c;
}
