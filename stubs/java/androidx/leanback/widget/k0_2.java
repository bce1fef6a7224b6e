// Stand-in for androidx.leanback.widget.RowHeaderPresenter.ViewHolder.
package androidx.leanback.widget;

import android.view.View;

public class k0_2 extends f0_2 {
    public k0_2(View view) { super(view); }
}
