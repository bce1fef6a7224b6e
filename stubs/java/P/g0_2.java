// Stand-in for androidx.core.view.ViewCompat.Api21Impl helpers (library internal).
package P;

import android.view.View;

public final class g0_2 {
    public static void h(View view, Object listener) {}
}
