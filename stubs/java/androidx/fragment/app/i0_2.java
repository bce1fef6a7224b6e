// Stand-in for the child FragmentManager type of Fragment.mChildFragmentManager (library internal).
package androidx.fragment.app;

public class i0_2 {
    public final SavedStateHolder n = new SavedStateHolder();

    public static final class SavedStateHolder {
        public final void g(android.os.Bundle b) {}
    }
}
