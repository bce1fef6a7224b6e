// Stand-in for androidx.lifecycle.LifecycleRegistry (library internal).
package androidx.lifecycle;

public class t_2 {
    public void d(l_2 event) {}
}
