/*
 * Sets up the fragment's vertical grid so children can draw outside its padding, and on
 * lower-density screens pins rows to a fixed pixel offset from the top. It then passes rowsAdapter
 * to O.
 */
package app.tv;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.k_2;
import androidx.leanback.widget.VerticalGridView;

import app.presenter.ListRowPresenter;

public class HomeFragment extends k_2 {
    /**
     * Created once per fragment instance and passed to O only after the grid has been configured.
     */
    public final androidx.leanback.widget.a_2 rowsAdapter = new androidx.leanback.widget.a_2(new ListRowPresenter());

    @Override
    public final void G(View view, Bundle bundle) {
        super.G(view, bundle);
        VerticalGridView gridView = this.f0;
        // When the grid is absent, only the adapter is passed on.
        if (gridView != null) {
            gridView.setClipToPadding(false);
            gridView.setClipChildren(false);
            // Below the threshold, rows are aligned to a fixed offset from the top
            if (com.selveria.Functions.screenDensity < 300) {
                // 30 dp in pixels, e.g. 60 at density 2.0, used as both the top padding and the
                // window offset so rows line up at the same height.
                int round = Math.round(30 * l().getDisplayMetrics().density);
                gridView.setPadding(gridView.getPaddingLeft(), round, gridView.getPaddingRight(), gridView.getPaddingBottom());
                gridView.setWindowAlignment(0);
                gridView.setWindowAlignmentOffset(round);
                // A percent of -1 disables percentage alignment so only the pixel offset applies,
                // and item offset 0 at 0% anchors each row at its top edge.
                gridView.setWindowAlignmentOffsetPercent(-1.0f);
                gridView.setItemAlignmentOffset(0);
                gridView.setItemAlignmentOffsetPercent(0.0f);
            }
        }
        O(rowsAdapter);
    }
}
