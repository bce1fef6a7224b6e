// Stand-in for androidx.fragment.app.BackStackRecord under its readable name (code in a_2).
package androidx.fragment.app;

public class BackStackRecord extends a_2 {
    public BackStackRecord(FragmentManager fm) { super(fm); }
}
