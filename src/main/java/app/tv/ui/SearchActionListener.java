/*
 * Runs a search when the keyboard's search action fires in a SearchFragment's search box. It hides
 * the fragment's result list and the soft keyboard. For a non-empty query, it then replaces the
 * three shared result lists in Functions and sends a home_search request carrying the encoded
 * query and credentials. A SearchCallback built from this listener, the code 2 and a fresh item
 * list is passed to the call.
 */
package app.tv.ui;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.i_2;
import B5.t_2;
import B5.z_2;

import app.search.SearchCallback;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selveria.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    /**
     * Supplies the recyclerView that is hidden at the start of each search.
     */
    public final SearchFragment fragment;
    /**
     * Used only for its Context, to reach the InputMethodManager.
     */
    public final LayoutInflater inflater;
    /**
     * The query is read from this field rather than from the textView argument.
     */
    public final EditText editText;

    public SearchActionListener(SearchFragment fragment, LayoutInflater inflater, EditText editText) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionCode, KeyEvent event) {

        // Only the IME search action starts a search
        if (actionCode != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves other editor actions unconsumed, so the TextView's default
            // handling still runs for them.
            return false;
        }

        fragment.recyclerView.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) inflater.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);

        ArrayList searchItems = new ArrayList<>();
        String query = editText.getText().toString();

        // An empty query still consumes the action and leaves the list hidden and the keyboard
        // closed, but sends no request.
        if (!query.isEmpty()) {
            // New lists replace the shared ones before the request, so entries from an earlier
            // search are not kept in them.
            Functions.liveSearchResults = new ArrayList<>();
            Functions.movieSearchResults = new ArrayList<>();
            Functions.seriesSearchResults = new ArrayList<>();
            new ArrayList<>();
            // Uri.encode escapes reserved characters so the query cannot break the parameter list;
            // for example "star wars" becomes "star%20wars".
            String queryParam = "&query="+Uri.encode(query);
            z_2 clientBuilder = new z_2();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.a(15, timeUnit);
            clientBuilder.c(30, timeUnit);
            clientBuilder.d(timeUnit);
            clientBuilder.b(Collections.singletonList(B_2.HTTP_1_1));
            clientBuilder.i = true;
            clientBuilder.h = true;
            clientBuilder.f = true;

            A_2 okHttpClient = new A_2(clientBuilder);
            B1.b_2 requestBuilder = new B1.b_2(1);
            i_2 requestBody = i_2.n;
            requestBuilder.e();
            ((t_2) requestBuilder.m).a("accept", "application/json");
            ((t_2) requestBuilder.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
            ((t_2) requestBuilder.m).a("Referer", "https://www.google.com/");
            // This URL carries no user_id, unlike the home_* requests of the other fragments.
            requestBuilder.i(
                    Functions.serverUrl+"service_api.php"+"?username="+Uri.encode(Functions.username)+"&password="+Uri.encode(Functions.password)+"&action=home_search"+queryParam);

            C_2 request = requestBuilder.b();
            F5.i_2 newCall = new F5.i_2(okHttpClient, request);
            newCall.e(new SearchCallback(this, 2, searchItems));
        }
        return true;
    }
}
