// Stand-in for androidx.leanback.widget.ShadowOverlayHelper.
package androidx.leanback.widget;

public class C0_2 {
    public int a;
    public boolean d_2;
}
