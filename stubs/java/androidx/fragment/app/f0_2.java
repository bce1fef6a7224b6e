// Stand-in for androidx.fragment.app.FragmentTransitionImpl (library internal).
package androidx.fragment.app;

public class f0_2 {
}
