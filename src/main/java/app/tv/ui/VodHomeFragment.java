/*
 * Builds the combined home screen. It turns four id lists (resume and favourite, each for VOD and
 * for series) into optional query parameters and joins them into queryParams. It then sends a
 * home_home request to service_api.php with the user credentials, passing a LayoutBinding with
 * code 14 to the call. The four lists and the parameter string are public instance fields;
 * onCreateView replaces the lists with new ones and rebuilds queryParams each time it runs.
 */
package app.tv.ui;

import app.home.LayoutBinding;

import B5.A_2;
import B5.B_2;
import B5.C_2;
import B5.i_2;
import B5.t_2;
import B5.z_2;

import android.net.Uri;
import android.os.Bundle;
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

public class VodHomeFragment extends Fragment {
    public RecyclerView recyclerView;
     /**
      * Source of the resume_vod parameter.
      */
     public ArrayList<Integer> resumeVodIds = new ArrayList<Integer>();
     /**
      * Source of the fav_vod parameter.
      */
     public ArrayList<Integer> favVodIds = new ArrayList<Integer>();
     /**
      * Source of the resume_series parameter.
      */
     public ArrayList<Integer> resumeSeriesIds = new ArrayList<Integer>();
     /**
      * Source of the fav_series parameter.
      */
     public ArrayList<Integer> favSeriesIds = new ArrayList<Integer>();
     /**
      * Holds the joined parameters from the latest onCreateView. The request URL reads this field,
      * so it must be assigned before the URL is built.
      */
     public String queryParams = "";
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        recyclerView = view.findViewById(R.id.secondary_rv);

        final ArrayList moviesItems = new ArrayList<>();

        this.resumeVodIds = new ArrayList<Integer>();
        this.favVodIds = new ArrayList<Integer>();
        // Each non-empty id list becomes an extra request parameter
        String resumeVodParam = "";

        // The isEmpty guard is needed because the trim below cuts one character and relies on at
        // least one "id," pair. With ids 5 and 9 the loop gives "5,9,", the trim gives "5,9", and
        // the parameter becomes "&resume_vod=5,9".
        if (!this.resumeVodIds.isEmpty()) {
            Iterator<Integer> iterator = this.resumeVodIds.iterator();
            while (iterator.hasNext()) {
                resumeVodParam = resumeVodParam + ((Integer) iterator.next()) + ",";
            }
            CharSequence[] parts = {resumeVodParam.substring(0, resumeVodParam.length() - 1)};
            resumeVodParam = "&resume_vod=" + new StringBuilder().append(parts[0]).toString();
        }
        String favVodParam = "";
        // Same join and trim as above. An empty list leaves favVodParam as "", so no fav_vod key
        // is sent.
        if (!this.favVodIds.isEmpty()) {
            Iterator<Integer> iterator = this.favVodIds.iterator();
            while (iterator.hasNext()) {
                favVodParam = favVodParam + ((Integer) iterator.next()) + ",";
            }
            CharSequence[] parts = {favVodParam.substring(0, favVodParam.length() - 1)};
            favVodParam = "&fav_vod=" + new StringBuilder().append(parts[0]).toString();
        }
        this.resumeSeriesIds = new ArrayList<Integer>();
        this.favSeriesIds = new ArrayList<Integer>();
        String resumeSeriesParam = "";
        if (!this.resumeSeriesIds.isEmpty()) {
            Iterator<Integer> iterator = this.resumeSeriesIds.iterator();
            // Joins into a separate local, so resumeSeriesParam stays "" unless the list has ids.
            String joinedIds = "";
            while (iterator.hasNext()) {
                joinedIds = joinedIds + ((Integer) iterator.next()) + ",";
            }
            CharSequence[] parts = {joinedIds.substring(0, joinedIds.length() - 1)};
            resumeSeriesParam = "&resume_series=" + new StringBuilder().append(parts[0]).toString();
        }
        String favSeriesParam = "";
        // Same pattern again, producing "&fav_series=" followed by the comma-joined ids.
        if (!this.favSeriesIds.isEmpty()) {
            Iterator<Integer> iterator = this.favSeriesIds.iterator();
            while (iterator.hasNext()) {
                favSeriesParam = favSeriesParam + ((Integer) iterator.next()) + ",";
            }
            CharSequence[] parts = {favSeriesParam.substring(0, favSeriesParam.length() - 1)};
            favSeriesParam = "&fav_series=" + new StringBuilder().append(parts[0]).toString();
        }
        // The order is fixed as resume_vod, fav_vod, resume_series, fav_series. Empty parts add
        // nothing, so with no ids the URL ends at action=home_home.
        this.queryParams = resumeVodParam + favVodParam + resumeSeriesParam + favSeriesParam;

        final z_2 httpClient = new z_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClient.a(15, timeUnit);
        httpClient.c(30, timeUnit);
        httpClient.d(timeUnit);
        httpClient.b(Collections.singletonList(B_2.HTTP_1_1));
        httpClient.i = true;
        httpClient.h = true;
        httpClient.f = true;
        // Like the movie and series screens, this builder gets no h_2 through k.
        A_2 client = new A_2(httpClient);
        B1.b_2 req = new B1.b_2(1);
        i_2 body = i_2.n;
        req.e();
        ((t_2) req.m).a("accept", "application/json");
        ((t_2) req.m).a("User-Agent", "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        ((t_2) req.m).a("Referer", "https://www.google.com/");
        req.i(Functions.serverUrl+"service_api.php?username="+Uri.encode(Functions.username)+"&password="+Uri.encode(Functions.password)+"&user_id="+Functions.userId+"&action=home_home"+queryParams);
        C_2 request = req.b();
        F5.i_2 call = new F5.i_2(client, request);
        call.e(new LayoutBinding(this,moviesItems,inflater,14));

        return view;
    }



}
