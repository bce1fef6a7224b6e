// Stand-in for androidx.leanback.app.VerticalGridSupportFragment: a title above a grid drawn by the grid presenter.
package androidx.leanback.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.leanback.widget.P0_2;
import androidx.leanback.widget.Q0_2;

public class q_2 extends androidx.fragment.app.y_2 {
    public androidx.leanback.widget.a_2 z0;
    public Q0_2 A0;
    public P0_2 B0;
    public int D0 = -1;
    public Object F0;
    TextView title;
    CharSequence titleText;

    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // The view is built in code here, while the library's VerticalGridSupportFragment inflates
        // its own layout resource.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(inflater.getContext());
        title.setTextSize(22);
        title.setText(titleText);
        root.addView(title);
        FrameLayout dock = new FrameLayout(inflater.getContext());
        root.addView(dock, new LinearLayout.LayoutParams(-1, -1));
        if (A0 == null) A0 = new Q0_2();
        B0 = (P0_2) A0.d(dock);
        int id = inflater.getContext().getResources().getIdentifier("browse_grid", "id", inflater.getContext().getPackageName());
        if (id != 0) B0.c.setId(id);
        dock.addView(B0.a, new FrameLayout.LayoutParams(-1, -1));
        if (z0 != null) A0.c(B0, z0);
        if (D0 != -1) B0.c.setSelectedPosition(D0);
        return root;
    }

    public final void Q() {}

    public final void O(CharSequence t) {
        titleText = t;
        if (title != null) title.setText(t);
    }
}
