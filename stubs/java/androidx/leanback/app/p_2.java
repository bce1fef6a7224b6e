// Stand-in for a leanback grid child-laid-out listener of a fragment (library internal).
package androidx.leanback.app;

public class p_2 {
    public q_2 b;
}
