// Stand-in for SearchSupportFragment's SearchBarListener (library internal).
package androidx.leanback.app;

public class n_2 implements androidx.leanback.widget.r0_2 {
    public o_2 b;
}
