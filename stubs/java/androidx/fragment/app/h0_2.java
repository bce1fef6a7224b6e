// Stand-in for androidx.fragment.app.FragmentTransitionCompat21 (library internal).
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class h0_2 extends f0_2 {
    public static void j(Rect r, View v) {}
}
