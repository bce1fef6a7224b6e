// Stand-in server request: a phone Home row's "More" over all titles (more_movie / more_series with category -1).
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

// The titles of every category that the profile sees, as its Home row lists them; other "More" requests go on to Details.
final class AllTitles {
    private AllTitles() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String action = Server.action(seg, q);
        if (!"-1".equals(q.get("category")) || !"more_movie".equals(action) && !"more_series".equals(action)) return false;
        JSONObject acc = s.account(x, q);
        if (acc == null) return true;
        JSONArray profiles = acc.getJSONArray("profiles");
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject profile = profiles.getJSONObject(i);
            if (!String.valueOf(profile.getInt("id")).equals(q.get("user_id"))) continue;
            String kind = action.substring(5);
            Details.send(x, Home.items(s, kind, Home.ids(Home.categories(acc, profile, kind)), null));
            return true;
        }
        Server.send(x, 404, Server.error("unknown user_id"));
        return true;
    }
}
