// Stand-in for androidx.activity.FullyDrawnReporter-style runnable holder (library internal).
package androidx.activity;

public class k_2 {
    public Runnable k;
}
