// Stand-in for androidx.leanback.app.SearchSupportFragment: a search bar above the rows of the result provider's adapter.
package androidx.leanback.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.V_2;
import androidx.leanback.widget.VerticalGridView;

public class o_2 extends androidx.fragment.app.y_2 {
    /** SearchSupportFragment.SearchResultProvider: the rows to show, and the query the user confirmed. */
    public interface SearchResultProvider {
        androidx.leanback.widget.a_2 getResultsAdapter();
        boolean onQueryTextSubmit(String query);
    }

    public Object l0;
    public final Handler f0 = new Handler(Looper.getMainLooper());
    public final Runnable h0 = this::showResults;
    public int q0;
    public SearchBar searchBar;
    VerticalGridView results;
    V_2 bridge;

    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle b) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchBar = new SearchBar(inflater.getContext());
        n_2 listener = new n_2();
        listener.b = this;
        searchBar.b = listener;
        root.addView(searchBar, new LinearLayout.LayoutParams(-1, -2));
        // Results go into a plain grid here, while the library's SearchSupportFragment shows them
        // in a child RowsSupportFragment.
        results = new VerticalGridView(inflater.getContext());
        root.addView(results, new LinearLayout.LayoutParams(-1, -1));
        showResults();
        return root;
    }

    final void showResults() {
        if (results == null || !(l0 instanceof SearchResultProvider)) return;
        if (bridge == null) bridge = new V_2(this, null);
        bridge.r(((SearchResultProvider) l0).getResultsAdapter());
        if (results.getAdapter() != bridge) results.setAdapter(bridge);
    }
}
