/*
 * Builds the live-channel home screen. It inflates the shared fragment_base layout, turns
 * Functions.liveIds into an ids parameter, and sends a home_live request to service_api.php with
 * the stored user credentials. A LayoutBinding made from this fragment, an empty item list, the
 * inflater and the code 15 is passed to the call; the other home fragments follow the same pattern
 * with 14, 16 and 17. One static h_2 on the app cache directory is created on first use and shared
 * by every instance.
 */
package app.tv.ui;

import app.home.LayoutBinding;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.i_2;
import B5.t_2;
import B5.z_2;

import B5.h_2;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class LiveFragment extends Fragment {
    /**
     * Reassigned on each onCreateView to the secondary_rv view of the newly inflated layout.
     */
    public RecyclerView recyclerView;
    // One cache on the directory for all views of this screen
    static h_2 cache;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        recyclerView = view.findViewById(R.id.secondary_rv);

        // Starts empty and is passed to the LayoutBinding below; this method never adds to it.
        final ArrayList moviesItems = new ArrayList<>();


        // Comma-separated ids, trailing comma (if any) cut off below
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = Functions.liveIds.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(",");
        }
        // Worked example: ids 3 and 7 give "3,7,", which is cut to "3,7", so idsParam is
        // "&ids=3,7". With no ids the builder is empty, Math.max keeps the end index at 0 instead
        // of -1, and the parameter is sent as "&ids=".
        CharSequence[] parts = {sb.substring(0, Math.max(0, sb.length() - 1))};
        String idsParam = "&ids=" + new StringBuilder().append(parts[0]).toString();
        // Created only while the static field is still null, so later views reuse the first
        // instance; the directory comes from the cache dir of the root view's context.
        if (cache == null) cache = new h_2(new File(view.getRootView().getContext().getCacheDir(), "HttpCache"));

        final z_2 httpClient = new z_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClient.a(15, timeUnit);
        httpClient.c(30, timeUnit);
        httpClient.d(timeUnit);
        httpClient.b(Collections.singletonList(B_2.HTTP_1_1));
        httpClient.i = true;
        httpClient.h = true;
        httpClient.f = true;
        // Of these fragments, only this one assigns the shared h_2 to the builder's k field before
        // the request is built.
        httpClient.k = cache;

        A_2 client = new A_2(httpClient);
        B1.b_2 req = new B1.b_2(1);
        i_2 body = i_2.n;
        req.e();
        ((t_2) req.m).a("accept", "application/json");
        ((t_2) req.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((t_2) req.m).a("Referer", "https://www.google.com/");
        req.i(Functions.serverUrl+"service_api.php?user_id="+Functions.userId+"&username="+Uri.encode(Functions.username)+"&password="+Uri.encode(Functions.password)+"&action=home_live"+idsParam);
        C_2 request = req.b();
        F5.i_2 call = new F5.i_2(client, request);
        call.e(new LayoutBinding(this,moviesItems,inflater,15));

        return view;
    }



}
