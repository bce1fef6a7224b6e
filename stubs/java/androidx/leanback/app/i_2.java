// Stand-in for androidx.leanback.app.ProgressBarManager (library internal).
package androidx.leanback.app;

public class i_2 {
    public boolean b, l;
    public Object m, n;
}
