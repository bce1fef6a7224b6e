// Stand-in for androidx.leanback.widget.ShadowOverlayHelper.Options.
package androidx.leanback.widget;

public class D_2 {
    public static final D_2 b = new D_2();
}
