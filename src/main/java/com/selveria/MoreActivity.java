/*
 * Builds one full-screen container and fills it with a category grid for the page and category
 * taken from the launch intent. For page "cast" no grid is shown at this point. Instead the
 * actor's credits request is sent, and its callback is an ActivityRef in mode 5 that carries this
 * activity and the category.
 */
package com.selveria;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a_2;
import app.home.ActivityRef;
import app.player.StreamItem;
import app.tv.CategoryGridFragment;

// TV "More" page: the grid of one category (extras page and category); page "cast" first gathers the
// actor's titles (TMDB credits filtered by the panel, ActivityRef 5 -> async DispatchTask 5 -> Dispatcher 25).
public class MoreActivity extends FragmentActivity {
    public String page = "";
    public int category;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing "page" extra leaves page as the empty string, so the grid path is taken.
        if (getIntent().getStringExtra("page") != null) page = getIntent().getStringExtra("page");
        category = getIntent().getIntExtra("category", 0);
        FrameLayout container = new FrameLayout(this);
        // showGrid places its fragment under this id, so the container needs it before any grid is
        // shown.
        container.setId(R.id.gridViewContainer);
        setContentView(container);
        if (!page.equals("cast")) {
            showGrid(page, category);
            return;
        }
        // For the cast page, category is an index into Functions.castItems rather than a category
        // id. The picked item's seriesId is used as the person id in the credits path.
        StreamItem actor = (StreamItem) Functions.castItems.get(category);
        B1.b_2 request = new B1.b_2(1);
        request.e();
        ((B5.t_2) request.m).a("accept", "application/json");
        // The credits kind follows the item whose page was open: movie credits when
        // Functions.currentItem.movie is true, tv credits otherwise.
        request.i("https://api.themoviedb.org/3/person/" + actor.seriesId + "/" + (Functions.currentItem.movie ? "movie" : "tv")
                + "_credits?api_key=" + Functions.tmdbApiKey + "&sort_by=release_date.desc");
        new F5.i_2(Activity_Detail.getDefaultClient(), request.b()).e(new ActivityRef(this, category, 5, false));
    }

    public final void showGrid(String page, int category) {
        a_2 transaction = new a_2(getSupportFragmentManager());
        transaction.j(R.id.gridViewContainer, new CategoryGridFragment(page, category));
        transaction.e();
    }
}
