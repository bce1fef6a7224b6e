// Stand-in for androidx.leanback.widget.RowPresenter.ContainerViewHolder: puts the header and the row view into the container.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public class m0_2 extends f0_2 {
    public final W_2 b;

    public m0_2(j0_2 container, W_2 row) {
        super(container);
        b = row;
        row.b = this;
        if (row.c != null) {
            View header = row.c.a;
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            (container.b != null ? container.b : container).addView(header);
        }
        if (row.a.getParent() instanceof ViewGroup) ((ViewGroup) row.a.getParent()).removeView(row.a);
        container.addView(row.a);
    }
}
