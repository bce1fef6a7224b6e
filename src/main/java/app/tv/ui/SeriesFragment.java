/*
 * Builds the series home screen the same way as the movie screen, but from Functions.seriesList.
 * Each StreamItem's seriesId is joined into the ids value of a home_series request, and a
 * LayoutBinding with code 17 is passed to the call. A configuration change sets the inherited N
 * field to true and, after 1000 ms, runs EmojiInitTask(2); w() only sets N.
 */
package app.tv.ui;

import app.home.LayoutBinding;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.i_2;
import B5.t_2;
import B5.z_2;

import app.player.EmojiInitTask;
import app.player.StreamItem;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class SeriesFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        N = true;
        // The Handler posts to the looper of the thread running this callback, which for fragments
        // is the main thread.
        new Handler().postDelayed(new EmojiInitTask(2),1000);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        recyclerView = view.findViewById(R.id.secondary_rv);

        // Passed empty to the LayoutBinding; nothing is added to it in this method.
        final ArrayList moviesItems = new ArrayList<>();

        ArrayList ids = new ArrayList();
        Iterator it = Functions.seriesList.iterator();
        while (it.hasNext()) {
            // The cast requires every element of seriesList to be a StreamItem; any other type
            // throws ClassCastException.
            ids.add(String.valueOf(((StreamItem) it.next()).seriesId));
        }
        // Join the ids with commas
        StringBuilder sb = new StringBuilder();
        Iterator<String> idIterator = ids.iterator();
        // Commas are written only between ids, so no trailing comma needs trimming. For example,
        // [5, 8, 13] gives "5,8,13". An empty list sends "&ids=" with no value.
        if (idIterator.hasNext()) {
            while (true) {
                sb.append((CharSequence) idIterator.next());
                if (!idIterator.hasNext()) {
                    break;
                }
                sb.append((CharSequence) ",");
            }
        }
        String idsString = sb.toString();
        final z_2 httpClient = new z_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClient.a(15, timeUnit);
        httpClient.c(30, timeUnit);
        httpClient.d(timeUnit);
        httpClient.b(Collections.singletonList(B_2.HTTP_1_1));
        httpClient.i = true;
        httpClient.h = true;
        httpClient.f = true;

        A_2 client = new A_2(httpClient);
        B1.b_2 req = new B1.b_2(1);
        i_2 body = i_2.n;
        req.e();
        ((t_2) req.m).a("accept", "application/json");
        ((t_2) req.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((t_2) req.m).a("Referer", "https://www.google.com/");
        req.i(Functions.serverUrl+"service_api.php?username="+Uri.encode(Functions.username)+"&password="+Uri.encode(Functions.password)+"&user_id="+Functions.userId+"&action=home_series&ids="+idsString);
        C_2 request = req.b();
        // Every onCreateView builds a new client and call, so each recreated view repeats the
        // request.
        F5.i_2 call = new F5.i_2(client, request);
        call.e(new LayoutBinding(this,moviesItems,inflater, 17));

        return view;
    }

    @Override
    public final void w() {
        N = true;
    }

}
