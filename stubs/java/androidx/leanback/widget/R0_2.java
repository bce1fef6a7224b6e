// Stand-in for androidx.leanback.widget.WindowAlignment.Axis (library internal).
package androidx.leanback.widget;

public class R0_2 {
    public int i, j, k;

    public static class Pair {
        public Object main = new R0_2(), secondary = new R0_2();
    }
}
