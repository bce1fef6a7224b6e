// Stand-in for SearchBar's delayed IME-action runnable (library internal): kind 0 submits the query.
package androidx.leanback.widget;

public class p0_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public p0_2(Object owner, int kind) { this.owner = owner; this.kind = kind; }

    @Override
    public void run() {
        if (kind == 0) ((SearchBar) ((app.player.EditorActionListener) owner).owner).submit();
    }
}
