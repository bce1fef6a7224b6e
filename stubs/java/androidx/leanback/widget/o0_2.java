// Stand-in for SearchBar's text-changed runnable (library internal).
package androidx.leanback.widget;

public class o0_2 implements Runnable {
    @Override
    public void run() {}
}
