// Stand-in for androidx.leanback.widget.ShadowOverlayHelper.Builder.
package androidx.leanback.widget;

import android.content.Context;

public class B0_2 {
    public boolean a, b, c;
    public D_2 d;

    /**
     * This ignores the options and always gives type 1, while the library picks the type from the
     * options.
     */
    public final C0_2 a(Context context) {
        C0_2 h = new C0_2();
        h.a = 1;
        return h;
    }
}
