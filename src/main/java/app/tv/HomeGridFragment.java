/*
 * Shows Functions.homeCategories as cards in a leanback vertical grid through
 * CategoryCardPresenter. u installs the adapter and a grid presenter given 5, and G optionally
 * lowers the grid and then fills the adapter with the shared category list.
 */
package app.tv;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.q_2;
import androidx.leanback.widget.Q0_2;
import androidx.leanback.widget.VerticalGridView;

import app.player.StreamItem;
import app.presenter.CategoryCardPresenter;

import com.selveria.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeGridFragment extends q_2 {

    public HomeGridFragment() {
        // These values are not used.
        System.currentTimeMillis();
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public final androidx.leanback.widget.a_2 gridAdapter =
            new androidx.leanback.widget.a_2(new CategoryCardPresenter());

    public final Q0_2 gridPresenter =
            new Q0_2();

    @Override
    public void G(View view,
                              Bundle savedInstanceState) {

        super.G(view, savedInstanceState);

        ArrayList<StreamItem> categoryItems;

        // Unless fullScreenGrid is set, the grid's top margin is fixed at 120 raw pixels, not dp.
        // The null check covers a view with no browse_grid child.
        if (!com.selveria.Functions.fullScreenGrid) {
            VerticalGridView grid = (VerticalGridView) P_3.findViewById(R.id.browse_grid);

            if (grid != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) grid.getLayoutParams();
                params.topMargin = 120;
                grid.setLayoutParams(params);
            }
        }

        // The adapter receives the shared list itself, not copies of its items.
        categoryItems = com.selveria.Functions.homeCategories;

        gridAdapter.b(categoryItems);
    }

    @Override
    public void u(Bundle savedInstanceState) {

        super.u(savedInstanceState);

        // As in CategoryGridFragment.u, an already created B0 is rebound to this adapter and its
        // saved position D0 is restored unless it is -1.
        z0 = gridAdapter;

        if (B0 != null) {
            A0.c(B0, z0);
            if (D0 != -1) {
                B0.c.setSelectedPosition(D0);
            }
        }

        gridPresenter.b = false;

        gridPresenter.i(5);
        A0 = gridPresenter;
        gridPresenter.c = F0;
    }
}
