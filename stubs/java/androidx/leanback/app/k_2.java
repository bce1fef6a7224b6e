// Stand-in for androidx.leanback.app.RowsSupportFragment: a vertical grid of rows drawn by the row presenter.
package androidx.leanback.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.leanback.widget.V_2;
import androidx.leanback.widget.VerticalGridView;

public class k_2 extends androidx.fragment.app.y_2 {
    public VerticalGridView f0;
    public android.support.v4.media.session.f_2 g0;
    androidx.leanback.widget.a_2 adapter;
    V_2 bridge;

    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle b) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        f0 = new VerticalGridView(inflater.getContext());
        root.addView(f0, new FrameLayout.LayoutParams(-1, -1));
        S();
        return root;
    }

    public final void O(androidx.leanback.widget.a_2 a) { adapter = a; S(); }

    public final void S() {
        if (f0 == null || adapter == null) return;
        if (bridge == null) bridge = new V_2(this, null);
        bridge.selector = g0;
        bridge.r(adapter);
        if (f0.getAdapter() != bridge) f0.setAdapter(bridge);
    }
}
