// Stand-in for androidx.leanback.widget.Presenter.ViewHolder.
package androidx.leanback.widget;

import android.view.View;

public class f0_2 {
    public final View a;

    public f0_2(View view) { a = view; }
}
