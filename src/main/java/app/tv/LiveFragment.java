/*
 * Pushes the fragment's grid down 65 dp and turns the stored live ids into a comma-separated query
 * parameter. It then installs a SinglePresenterSelector and builds an HTTP/1.1 client and a JSON
 * request for the home_live action, sending the user's id and credentials. The request call is
 * given a SwitchAdapter tied to this fragment, and itemsAdapter is passed to O.
 */
package app.tv;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.t_2;
import B5.z_2;

import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.k_2;

import app.details.SwitchAdapter;
import app.presenter.ListRowPresenter;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class LiveFragment extends k_2 {
    public final ListRowPresenter presenter = new ListRowPresenter();
    /**
     * Unlike the home adapter, this one is created without a presenter, and it is passed to O at
     * the end of view setup.
     */
    public final androidx.leanback.widget.a_2 itemsAdapter = new androidx.leanback.widget.a_2();

    @Override
    public final void G(View view, Bundle bundle) {
        super.G(view, bundle);
        View gridView = this.f0;
        // Requires the grid view to exist and its layout params to be MarginLayoutParams, or this
        // line throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) gridView.getLayoutParams();
        marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, l().getDisplayMetrics());
        gridView.setLayoutParams(marginLayoutParams);
        String ids = "";
        // Each id is cast to Integer and followed by a comma, e.g. ids 4 and 9 give "4,9,".
        for (Object id : com.selveria.Functions.liveIds) {
            ids = ids + (Integer) id + ",";
        }
        // Drops the trailing comma to give "&ids=4,9". With no ids, the max guard keeps the
        // substring end at 0 and the result is "&ids=".
        String idsParam = "&ids=".concat(ids.substring(0, Math.max(0, ids.length() - 1)));
        SinglePresenterSelector presenterSelector = new SinglePresenterSelector(this, 0);
        // g0 is reassigned and S() called only when the reference differs; a freshly built
        // selector is always a new reference, so this runs on every view setup.
        if (g0 != presenterSelector) {
            g0 = presenterSelector;
            S();
        }
        z_2 httpClientBuilder = new z_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.a(15L, timeUnit);
        httpClientBuilder.c(30L, timeUnit);
        httpClientBuilder.d(timeUnit);
        // The protocol list holds only HTTP/1.1.
        httpClientBuilder.b(Collections.singletonList(B_2.HTTP_1_1));
        httpClientBuilder.i = true;
        httpClientBuilder.h = true;
        httpClientBuilder.f = true;
        A_2 httpClient = new A_2(httpClientBuilder);
        B1.b_2 httpRequestBuilder = new B1.b_2(1);
        httpRequestBuilder.e();
        ((t_2) httpRequestBuilder.m).a("accept", "application/json");
        ((t_2) httpRequestBuilder.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((t_2) httpRequestBuilder.m).a("Referer", "https://www.google.com/");
        // Only username and password are URI-encoded, while the server url, user id and id list
        // are appended as they are.
        httpRequestBuilder.i(com.selveria.Functions.serverUrl + "thekee_api.php?user_id=" + com.selveria.Functions.userId + "&username=" + Uri.encode(com.selveria.Functions.username) + "&password=" + Uri.encode(com.selveria.Functions.password) + "&action=home_live" + idsParam);
        C_2 request = httpRequestBuilder.b();
        // The response goes to a SwitchAdapter built from this fragment and the value 15.
        new F5.i_2(httpClient, request).e(new SwitchAdapter(this, 15));
        O(itemsAdapter);
    }
}
