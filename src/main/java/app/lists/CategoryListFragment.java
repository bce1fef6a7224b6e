/*
 * Builds two side-by-side ListViews in code and fills the left one from Functions.movieList and
 * Functions.seriesList according to Functions.selectedTab. Choosing a category sends one request
 * at a time, cancelling the previous one. The reply is parsed on the callback thread, and the
 * result is posted through mainHandler to showItems. showItems refreshes the adapter and passes
 * the first item to selectionListener.
 */
package app.lists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.y_2;

import app.details.SwitchAdapter;
import app.player.StreamItem;
import app.tv.WebPreviewFragment;

import com.selveria.Activity_Detail;
import com.selveria.Functions;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Category and item lists of the TV Home / Movies / Series tabs. The categories of the tab are
 * listed on the left; picking one loads its items (service_api home_movie / home_series) on the
 * right. A focused item is handed to selectionListener (the preview panel), a clicked one opens
 * the details screen.
 */
public final class CategoryListFragment extends y_2 {
    /**
     * May be null; both showItems and Selection check it before calling applyCategory.
     */
    public SwitchAdapter selectionListener;
    /**
     * These lists back the Titles adapters, so they are changed in place and the adapter is
     * notified, never replaced.
     */
    public final ArrayList<StreamItem> categories = new ArrayList<>();
    public final ArrayList<StreamItem> items = new ArrayList<>();
    public ListView categoryView, itemView;
    /**
     * Keeps the latest request so the next loadItems can cancel it first.
     */
    public F5.i_2 pendingCall;
    /**
     * Network callbacks arrive off the main thread; this handler brings their results back to the
     * UI thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        categoryView = new ListView(context);
        itemView = new ListView(context);
        // Zero width with weights 1 and 2 gives the item list two thirds of the row.
        root.addView(categoryView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f));

        // Cleared first so a repeated call does not duplicate the categories.
        categories.clear();
        String tab = Functions.selectedTab;
        // Tab "movie" keeps only movie categories and "series" only series ones. Any other value,
        // including null, shows both, with movies first.
        if (!"series".equals(tab)) categories.addAll(tagged(Functions.movieList, true));
        if (!"movie".equals(tab)) categories.addAll(tagged(Functions.seriesList, false));
        categoryView.setAdapter(new Titles(context, categories));
        itemView.setAdapter(new Titles(context, items));

        // Both clicking and selecting a category call loadItems, so moving focus down the list
        // sends one request per step, each cancelling the one before.
        categoryView.setOnItemClickListener((parent, view, position, id) -> loadItems(categories.get(position)));
        categoryView.setOnItemSelectedListener(new Selection(false));
        itemView.setOnItemSelectedListener(new Selection(true));
        itemView.setOnItemClickListener((parent, view, position, id) -> openDetails(items.get(position)));
        // The first category loads at once; with no categories the item list stays empty.
        if (!categories.isEmpty()) loadItems(categories.get(0));
        return root;
    }

    /**
     * Returns clones, so setting the movie flag leaves the shared lists in Functions unchanged; a
     * null list yields an empty one.
     */
    static ArrayList<StreamItem> tagged(ArrayList<StreamItem> list, boolean movie) {
        ArrayList<StreamItem> out = new ArrayList<>();
        if (list == null) return out;
        for (StreamItem category : list) {
            StreamItem copy = category.clone();
            copy.movie = movie;
            out.add(copy);
        }
        return out;
    }

    public final void loadItems(StreamItem category) {
        if (pendingCall != null) pendingCall.d();
        B1.b_2 builder = new B1.b_2(1);
        builder.e();
        ((B5.t_2) builder.m).a("accept", "application/json");
        ((B5.t_2) builder.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((B5.t_2) builder.m).a("Referer", "https://www.google.com/");
        // Credentials are URL-encoded, while user_id and ids are added raw. For example, a movie
        // category with seriesId 12 ends in action=home_movie&ids=12.
        builder.i(Functions.serverUrl + "service_api.php?username=" + android.net.Uri.encode(Functions.username) + "&password=" + android.net.Uri.encode(Functions.password)
                + "&user_id=" + Functions.userId + "&action=" + (category.movie ? "home_movie" : "home_series")
                + "&ids=" + category.seriesId);
        // Captured so the callback tags each parsed item with the type of category that was
        // requested.
        final boolean movie = category.movie;
        pendingCall = new F5.i_2(WebPreviewFragment.getHttpClient(), builder.b());
        pendingCall.e(new B5.j_2() {
            @Override
            public void j(B5.E_2 response) {
                final ArrayList<StreamItem> found = new ArrayList<>();
                try (B5.E_2 r = response) {
                    if (!r.d() || r.p == null) return;
                    // The reply is an array of rows, each with a "list" array; all entries are
                    // flattened into one list in order.
                    JSONArray rows = new JSONArray(r.p.i());
                    for (int x = 0; x < rows.length(); x++) {
                        JSONArray list = rows.getJSONObject(x).getJSONArray("list");
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject o = list.getJSONObject(k);
                            StreamItem item = new StreamItem();
                            item.seriesId = o.getInt("i");
                            item.title = o.getString("n");
                            // A "c" key marks the item with "a", otherwise with an empty string.
                            item.cast = o.has("c") ? "a" : "";
                            item.movie = movie;
                            found.add(item);
                        }
                    }
                } catch (Exception e) {
                    // A bad status, a missing body or any parse error drops the whole reply, and
                    // the items already shown stay as they were.
                    return;
                }
                // showItems must run on the main thread because it updates the adapter.
                mainHandler.post(() -> showItems(found));
            }

            // Network failures are ignored, leaving the item list unchanged.
            @Override
            public void n(F5.i_2 call, IOException e) {
            }
        });
    }

    public final void showItems(ArrayList<StreamItem> found) {
        // A reply can arrive after the view is gone or before it exists; it is then dropped.
        if (itemView == null) return;
        items.clear();
        items.addAll(found);
        ((ArrayAdapter) itemView.getAdapter()).notifyDataSetChanged();
        // The first item goes to the preview at once, so the panel is filled before the user moves
        // focus.
        if (!items.isEmpty() && selectionListener != null) selectionListener.applyCategory(items.get(0));
    }

    public final void openDetails(StreamItem item) {
        // A clone becomes the shared current item, so changes made on the details screen do not
        // alter the list entry.
        Functions.currentItem = item.clone();
        Context context = getContext();
        // A null context, as when the fragment is detached, makes the click do nothing.
        if (context != null) context.startActivity(new Intent(context, Activity_Detail.class));
    }

    /**
     * One listener class serves both lists; isItem chooses between loading a category's items and
     * previewing an item.
     */
    final class Selection implements AdapterView.OnItemSelectedListener {
        final boolean isItem;

        Selection(boolean isItem) {
            this.isItem = isItem;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!isItem) loadItems(categories.get(position));
            else if (selectionListener != null) selectionListener.applyCategory(items.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    static final class Titles extends ArrayAdapter<StreamItem> {
        Titles(Context context, ArrayList<StreamItem> list) {
            // Uses the platform's single-text row; getView then puts the title in it instead of
            // the item's toString().
            super(context, android.R.layout.simple_list_item_1, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setText(getItem(position).title);
            view.setTextColor(Color.WHITE);
            return view;
        }
    }
}
