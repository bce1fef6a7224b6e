// Stand-in for androidx.fragment.app.FragmentManager under its obfuscated name (code in FragmentManager).
package androidx.fragment.app;

public class S_2 extends FragmentManager {
    public S_2(B_2 host, Fragment parent) { super(host, parent); }

    public final boolean z(boolean b) { return false; }
    public final void N() {}
}
