// Stand-in for androidx.leanback.widget.RowHeaderPresenter: a text header naming the row.
package androidx.leanback.widget;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

public class l0_2 extends g0_2 {
    public final Paint b = new Paint();
    public boolean c;

    @Override
    public f0_2 d(ViewGroup parent) {
        TextView t = new TextView(parent.getContext());
        t.setTextSize(18);
        t.setPadding(8, 8, 8, 8);
        return new k0_2(t);
    }

    @Override
    public void c(f0_2 holder, Object item) {
        // The old text stays when the row has no header here, while the library clears the text in
        // that case.
        if (item instanceof T_2 && ((T_2) item).a != null) ((TextView) holder.a).setText(((T_2) item).a.b);
    }

    @Override
    public void e(f0_2 holder) { ((TextView) holder.a).setText(null); }

    public final void h(k0_2 holder, float level) {}
}
