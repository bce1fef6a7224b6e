// Stand-in for androidx.leanback.widget.GuidedActionsStylist.ViewHolder (library internal).
package androidx.leanback.widget;

import android.view.View;

public class G_2 extends C0.o0_2 {
    public x_2 u;

    public G_2(View v) { super(v); }
}
