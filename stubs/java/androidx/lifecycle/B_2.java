// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (library internal).
package androidx.lifecycle;

public class B_2 {
    public int k, b;
    public boolean l, m;
    public final t_2 o = new t_2();
}
