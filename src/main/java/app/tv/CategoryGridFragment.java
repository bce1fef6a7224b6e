/*
 * Fills a leanback vertical grid with StreamItem cards for one category, chosen by the
 * constructor's category string and index. In search mode it copies filtered search results
 * already held in Functions. Outside search mode, cast shows Functions.castResults, and live,
 * movie and series send a portal_api.php request whose response goes to SearchCallback together
 * with the items list. Any other category with index -100 clones a home section. G fills whatever
 * adapter rowAdapter holds when it runs, so the live grid relies on u having swapped in its
 * ContentCardPresenter adapter first.
 */
package app.tv;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.t_2;
import B5.z_2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.q_2;
import androidx.leanback.widget.Q0_2;
import androidx.leanback.widget.VerticalGridView;

import app.search.SearchCallback;
import app.player.StreamItem;
import app.presenter.ContentCardPresenter;
import app.presenter.PosterCardPresenter;

import com.selveria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class CategoryGridFragment extends q_2 {

    /**
     * Default adapter with PosterCardPresenter. u replaces it for "live", so code must go through
     * this field rather than keep its own reference to the adapter.
     */
    public androidx.leanback.widget.a_2 rowAdapter
            = new androidx.leanback.widget.a_2(new PosterCardPresenter("more", true));

    public final Q0_2 rowPresenter
            = new Q0_2();

    public final String category;
    public final int categoryIndex;
    public final long createdTime
            = System.currentTimeMillis();

    /**
     * On the live, movie and series path G always replaces this with the category entry found
     * through the index tables before it reads title or seriesId.
     */
    public StreamItem selectedItem = new StreamItem();

    /**
     * category selects the branch taken in G and in u. categoryIndex is a position in castItems or
     * in a type's category index list, or -100 for a home section.
     */
    public CategoryGridFragment(String category, int categoryIndex) {
        this.category = category;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public final void G(View view,
                              Bundle savedInstanceState) {

        super.G(view, savedInstanceState);

        ArrayList<StreamItem> items = new ArrayList<>();

        if (com.selveria.Functions.screenDensity < 300) {
            VerticalGridView grid = view.findViewById(R.id.browse_grid);
        }

        // Cast is excluded from search handling, so a cast grid takes the cast branch below even
        // while searching.
        if (com.selveria.Functions.currentMode.equals("search") && !category.equals("cast")) {

            // These comparisons are case-sensitive. In search mode, any category other than
            // exactly "live" or "movie" is treated as series.
            if (category.equals("live")) {
                O("Live");
                for (int i = 0; i < com.selveria.Functions.liveSearchResults.size(); i++) {
                    // Each kept item is the clone() of its result entry. Only entries whose views
                    // count is 0 are kept, so an item with 3 views is left out.
                    StreamItem item = ((StreamItem) com.selveria.Functions.liveSearchResults.get(i)).clone();
                    if (item.views.intValue() == 0) {
                        items.add(item);
                    }
                }
                rowAdapter.b(items);
            } else if (category.equals("movie")) {
                O("Movies");
                for (int i = 0; i < com.selveria.Functions.movieSearchResults.size(); i++) {
                    StreamItem item = ((StreamItem) com.selveria.Functions.movieSearchResults.get(i)).clone();
                    if (item.views.intValue() == 0) {
                        items.add(item);
                    }
                }
                rowAdapter.b(items);
            } else {
                O("Series");
                for (int i = 0; i < com.selveria.Functions.seriesSearchResults.size(); i++) {
                    StreamItem item = ((StreamItem) com.selveria.Functions.seriesSearchResults.get(i)).clone();
                    if (item.views.intValue() == 0) {
                        items.add(item);
                    }
                }
                rowAdapter.b(items);
            }
        } else {

            if (category.equalsIgnoreCase("cast")) {

                // The cast entry at categoryIndex only supplies the grid title. The cards are the
                // whole castResults list.
                StreamItem categoryItem =
                        (StreamItem) com.selveria.Functions.castItems.get(categoryIndex);

                O(categoryItem.title);

                rowAdapter.b(com.selveria.Functions.castResults);

            } else if (category.equalsIgnoreCase("live")
                    || category.equalsIgnoreCase("movie")
                    || category.equalsIgnoreCase("series")) {

                category.equalsIgnoreCase("movie");

                // This is a two-step lookup. categoryIndex picks a slot in the type's index list,
                // and the Integer in that slot picks the category entry. For example,
                // categoryIndex 2 with movieCategoryIndexes [0, 5, 7] gives
                // movieCategories.get(7).
                if (category.equalsIgnoreCase("live")) {
                    selectedItem =
                            (StreamItem) com.selveria.Functions.liveCategories.get(
                                    (Integer) com.selveria.Functions.liveCategoryIndexes.get(categoryIndex));
                } else if (category.equalsIgnoreCase("movie")) {
                    selectedItem =
                            (StreamItem) com.selveria.Functions.movieCategories.get(
                                    (Integer) com.selveria.Functions.movieCategoryIndexes.get(categoryIndex));
                } else if (category.equalsIgnoreCase("series")) {
                    selectedItem =
                            (StreamItem) com.selveria.Functions.seriesCategories.get(
                                    (Integer) com.selveria.Functions.seriesCategoryIndexes.get(categoryIndex));
                }

                O(selectedItem.title);

                // The default action is "more_" plus the lowercased category, for example
                // "more_movie".
                String action = "more_" + category.toLowerCase();

                // Sentinel seriesId values switch to id-based actions. -2 gives byid_live, and -3
                // or -4 gives byid_movie for movies and byid_series for anything else, live
                // included.
                if (selectedItem.seriesId.intValue() == -2) {
                    action = "byid_live";
                } else if (selectedItem.seriesId.intValue() == -3
                        || selectedItem.seriesId.intValue() == -4) {
                    action = category.equalsIgnoreCase("movie") ? "byid_movie" : "byid_series";
                }
                // The seriesId is appended as-is, for example "more_movie&category=12&user_id=..."
                // or, for a sentinel, "byid_live&category=-2&user_id=...".
                action = action + "&category=" + selectedItem.seriesId + "&user_id=" + com.selveria.Functions.userId;

                // The builder settings match WebPreviewFragment.getHttpClient, but a new client is
                // built on every call instead of reusing that shared one.
                z_2 clientBuilder = new z_2();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.a(15L, unit);
                clientBuilder.c(30L, unit);
                clientBuilder.d(unit);
                clientBuilder.b(Collections.singletonList(B_2.HTTP_1_1));
                clientBuilder.i = true;
                clientBuilder.h = true;
                clientBuilder.f = true;
                A_2 httpClient = new A_2(clientBuilder);

                // The headers request JSON and send a browser-like User-Agent and a Referer.
                B1.b_2 requestBuilder = new B1.b_2(1);
                requestBuilder.e();
                ((t_2) requestBuilder.m)
                        .a("accept", "application/json");
                ((t_2) requestBuilder.m)
                        .a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
                ((t_2) requestBuilder.m)
                        .a("Referer", "https://www.google.com/");

                // Username and password are URI-encoded. The action is appended unencoded because
                // it already carries its own &-separated parameters.
                String url = com.selveria.Functions.serverUrl + "portal_api.php?username=" + Uri.encode(com.selveria.Functions.username) + "&password=" + Uri.encode(com.selveria.Functions.password) + "&action=" + action;

                requestBuilder.i(url);

                C_2 request = requestBuilder.b();

                // SearchCallback receives this fragment, mode 6 and the still-empty items list. G
                // adds nothing to the adapter on this path.
                new F5.i_2(httpClient,
                        request)
                        .e(new SearchCallback(this, 6, items));
            } else {
                // Only index -100 reads homeSections, keyed by the category name. A missing key
                // gives the adapter an empty list, and any other index leaves the grid unfilled.
                if (categoryIndex == -100) {
                    O(category);
                    if (com.selveria.Functions.homeSections.containsKey(category)) {
                        ArrayList customItems = (ArrayList) com.selveria.Functions.homeSections.get(category);
                        for (int i = 0; i < customItems.size(); i++) {
                            items.add(((StreamItem) customItems.get(i)).clone());
                        }
                    }
                    rowAdapter.b(items);
                }
            }
        }
    }

    /**
     * u chooses the adapter and the grid presenter that G later fills.
     */
    @Override
    public final void u(Bundle savedInstanceState) {
        super.u(savedInstanceState);

        if (category.equals("live")) {
            rowAdapter = new androidx.leanback.widget.a_2(
                    new ContentCardPresenter(1));
        }
        // z0, A0, B0 and D0 are base-class fields. If B0 already exists, A0.c binds it to the new
        // adapter and the saved position D0 is reselected unless it is -1.
        z0 = rowAdapter;

        if (B0 != null) {
            A0.c(B0, z0);
            if (D0 != -1) {
                B0.c.setSelectedPosition(D0);
            }
        }

        rowPresenter.b = false;

        // The live grid passes 5 to i and every other category passes 6.
        if (category.equals("live")) {
            rowPresenter.i(5);
        } else {
            rowPresenter.i(6);
        }

        A0 = rowPresenter;

        // The presenter is installed as A0 before it is handed F0.
        rowPresenter.c = F0;
    }
}
