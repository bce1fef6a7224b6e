// Stand-in for a merged leanback helper: ShadowOverlayHelper item wrapper, and the SearchEditText keyboard-dismiss listener of SearchBar.
package androidx.leanback.widget;

public class S_2 implements t0_2 {
    public final Object k;
    public final int kind;

    public S_2(Object owner, int kind) { k = owner; this.kind = kind; }
}
