// Stand-in for a leanback GuidedActionAdapter click listener (library internal).
package androidx.leanback.app;

public class g {
    public void a(androidx.leanback.widget.x_2 action) {}
}
