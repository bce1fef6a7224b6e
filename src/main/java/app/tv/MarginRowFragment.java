/*
 * A search results fragment that shifts its view 50 dp down and exposes a ListRowPresenter adapter
 * through getResultsAdapter. A submitted query clears the rows, empties the three Functions search
 * lists and sends a home_search request whose response goes to SwitchAdapter with 16. Once
 * searchInProgress is true, later submits return without sending anything until something sets it
 * back to false.
 */
package app.tv;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import android.net.Uri;

import androidx.leanback.app.o_2;

import app.details.SwitchAdapter;
import app.presenter.ListRowPresenter;

import com.selveria.Functions;

import java.util.ArrayList;

public class MarginRowFragment extends o_2 implements o_2.SearchResultProvider {

    public MarginRowFragment() {
    }

    /**
     * This is created in u, so getResultsAdapter returns null before u runs.
     */
    public androidx.leanback.widget.a_2 itemAdapter;

    public Boolean searchInProgress = false;

    public View contentView;

    @Override
    public final void G(View view,
                              Bundle savedInstanceState) {
        contentView = view;
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // 50 dp is converted with the display metrics. At density 2.0 that gives a 100 px top
        // margin. The cast assumes the parent uses margin layout params.
        params.topMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, l().getDisplayMetrics());
        view.setLayoutParams(params);
    }

    @Override
    public final void u(Bundle savedInstanceState) {
        super.u(savedInstanceState);

        // A new adapter is built on every u call, which replaces any earlier rows.
        itemAdapter = new androidx.leanback.widget.a_2(new ListRowPresenter());

        // This registers the fragment as the base class's l0 provider only once. The pending h0 is
        // removed before reposting so only one run stays queued.
        if (l0 != this) {
            l0 = this;
            this.f0.removeCallbacks(h0);
            this.f0.post(h0);
        }
    }

    @Override
    public androidx.leanback.widget.a_2 getResultsAdapter() {
        return itemAdapter;
    }

    // A confirmed query replaces the rows with the panel's search results (SwitchAdapter -> ActionRunnable 16).
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the query as handled even when it is ignored.
        if (searchInProgress) return true;
        searchInProgress = true;
        itemAdapter.clear();
        // The lists are replaced before the request, so search-mode grids never show results from
        // the previous query.
        Functions.liveSearchResults = new ArrayList<>();
        Functions.movieSearchResults = new ArrayList<>();
        Functions.seriesSearchResults = new ArrayList<>();
        B1.b_2 builder = new B1.b_2(1);
        builder.e();
        ((B5.t_2) builder.m).a("accept", "application/json");
        ((B5.t_2) builder.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((B5.t_2) builder.m).a("Referer", "https://www.google.com/");
        // The query is URI-encoded and sent to service_api.php, not portal_api.php.
        builder.i(Functions.serverUrl + "service_api.php?username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password)
                + "&action=home_search&query=" + Uri.encode(query));
        // The request reuses the lazily built shared client rather than building its own.
        new F5.i_2(WebPreviewFragment.getHttpClient(), builder.b()).e(new SwitchAdapter(this, 16));
        return true;
    }
}
