// Stand-in for androidx.fragment.app.FragmentManager.PopBackStackState.
package androidx.fragment.app;

public final class P_2 {
    /**
     * Keeps neither argument.
     */
    public P_2(FragmentManager fm, int id) {}
}
