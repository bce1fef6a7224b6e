// Stand-in for androidx.leanback.widget.GuidedAction (library internal).
package androidx.leanback.widget;

public class x_2 {
    public int d;

    public final boolean a() { return true; }
}
