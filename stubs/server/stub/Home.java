// Stand-in server requests: the TV tabs' and phone tabs' lists, search, the preview info and the IMDb rating search.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A profile sees the categories that its account does not hide, all of them when its "category" is "all",
// else only those marked "kids". Favourites and resume points are the profile's kept state (see Details).
final class Home {
    private Home() {}

    static final List<String> ACTIONS = List.of("home_home", "home_movie", "home_series", "home_live", "home_search",
            "get_vod_info", "get_series_info");

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String action = Server.action(seg, q);
        if (action != null) {
            if (!ACTIONS.contains(action)) return false;
            JSONObject acc = s.account(x, q);
            if (acc != null) panel(s, x, acc, action, q);
            return true;
        }
        if (seg.length == 1 && seg[0].isEmpty() && x.getRequestMethod().equals("POST")) {
            JSONObject body = new JSONObject(Server.body(x));
            if (!body.optString("operationName").equals("Search")) return false;
            Server.send(x, 200, imdbSearch(s, body.getJSONObject("variables")));
            return true;
        }
        return false;
    }

    static void panel(Server s, HttpExchange x, JSONObject acc, String action, Map<String, String> q) throws Exception {
        if (action.equals("home_search")) { Server.send(x, 200, search(s, acc, q.getOrDefault("query", ""))); return; }
        if (action.startsWith("get_")) {
            boolean movie = action.equals("get_vod_info");
            JSONObject item = find(s.data.getJSONArray(movie ? "movies" : "series"), q.get(movie ? "vod_id" : "series_id"));
            if (item == null) Server.send(x, 404, Server.error("unknown id"));
            else Server.send(x, 200, new JSONObject().put("info", info(x, item, movie)));
            return;
        }
        JSONObject profile = null;
        JSONArray profiles = acc.getJSONArray("profiles");
        for (int i = 0; i < profiles.length(); i++)
            if (String.valueOf(profiles.getJSONObject(i).getInt("id")).equals(q.get("user_id"))) profile = profiles.getJSONObject(i);
        if (profile == null) { Server.send(x, 404, Server.error("unknown user_id")); return; }
        if (action.equals("home_home")) { Server.send(x, 200, home(s, acc, profile)); return; }
        String kind = action.substring(5);
        JSONArray groups = new JSONArray();
        for (JSONObject c : categories(acc, profile, kind)) {
            String ids = "," + q.getOrDefault("ids", "") + ",";
            if (!ids.equals(",,") && !ids.contains("," + c.getInt("id") + ",")) continue;
            JSONObject group = new JSONObject().put("id", c.getInt("id")).put("list", items(s, kind, List.of(c.getInt("id")), null));
            if (c.optInt("lock") == 1) group.put("lock", 1);
            groups.put(group);
        }
        Server.send(x, 200, "application/json; charset=utf-8", groups.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The categories of one kind (live, movie, series) that the profile sees, or all unhidden ones when profile is null. */
    static List<JSONObject> categories(JSONObject acc, JSONObject profile, String kind) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = acc.getJSONArray(kind + "_categories");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (c.optInt("hide") == 0 && (profile == null || profile.optString("category").equals("all") || c.optInt("kids") == 1)) out.add(c);
        }
        return out;
    }

    /** Item array {i, n, c} of the titles or channels in the given categories whose name holds the query (any, when null). */
    static JSONArray items(Server s, String kind, List<Integer> categories, String query) throws JSONException {
        JSONArray list = s.data.getJSONArray(kind.equals("live") ? "channels" : kind.equals("movie") ? "movies" : "series");
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            if (!categories.contains(o.getInt(kind.equals("live") ? "group" : "category"))) continue;
            if (query != null && !o.getString("name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) continue;
            out.put(new JSONObject().put("i", o.getInt("id")).put("n", o.getString("name")).put("c", 1));
        }
        return out;
    }

    static List<Integer> ids(List<JSONObject> categories) throws JSONException {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject c : categories) ids.add(c.getInt("id"));
        return ids;
    }

    // Search by name, case-insensitive, over the account's unhidden categories; a blank query finds nothing.
    static JSONObject search(Server s, JSONObject acc, String query) throws JSONException {
        JSONObject out = new JSONObject();
        String[][] keys = {{"vod", "movie"}, {"series", "series"}, {"live", "live"}};
        for (String[] k : keys)
            out.put(k[0], query.isBlank() ? new JSONArray() : items(s, k[1], ids(categories(acc, null, k[1])), query.trim()));
        return out;
    }

    // Phone home: the latest titles, the profile's resumed and favourite ones, and a "Top Rated" section of each kind.
    static JSONObject home(Server s, JSONObject acc, JSONObject profile) throws JSONException {
        JSONObject out = new JSONObject();
        for (String[] k : new String[][]{{"vod", "movie", "movies", "releasedate"}, {"series", "series", "series", "releaseDate"}}) {
            JSONArray shown = items(s, k[1], ids(categories(acc, profile, k[1])), null);
            List<JSONObject> titles = new ArrayList<>();
            for (int i = 0; i < shown.length(); i++) titles.add(Server.find(s.data.getJSONArray(k[2]), shown.getJSONObject(i).getInt("i")));
            titles.sort(Comparator.comparing((JSONObject o) -> o.optString(k[3])).reversed());
            out.put(k[0], list(titles));
            titles.sort(Comparator.comparingDouble((JSONObject o) -> o.optDouble("rating", 0)).reversed());
            out.put(k[0] + "_home", new JSONObject().put("Top Rated", list(titles)));
            JSONObject resume = profile.optJSONObject("resume_" + k[1]);
            JSONArray fav = profile.optJSONArray("fav_" + k[1]);
            List<JSONObject> resumed = new ArrayList<>(), favourites = new ArrayList<>();
            for (JSONObject o : titles) if (resume != null && resume.has(String.valueOf(o.getInt("id")))) resumed.add(o);
            for (int i = 0; fav != null && i < fav.length(); i++)
                for (JSONObject o : titles) if (fav.getInt(i) == o.getInt("id")) favourites.add(o);
            if (!resumed.isEmpty()) out.put("resume_" + k[0], list(resumed));
            if (!favourites.isEmpty()) out.put("fav_" + k[0], list(favourites));
        }
        return out;
    }

    static JSONArray list(List<JSONObject> titles) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject o : titles) out.put(new JSONObject().put("i", o.getInt("id")).put("n", o.getString("name")).put("c", 1));
        return out;
    }

    static JSONObject find(JSONArray list, String id) throws JSONException {
        try { return Server.find(list, Integer.parseInt(id)); } catch (NumberFormatException | NullPointerException e) { return null; }
    }

    // player_api info: the title's fields, and two backdrops served by this server.
    static JSONObject info(HttpExchange x, JSONObject item, boolean movie) throws JSONException {
        String base = "http://" + x.getRequestHeaders().getFirst("Host") + "/images?i=" + item.getInt("id");
        return new JSONObject().put("name", item.getString("name")).put(movie ? "releasedate" : "releaseDate", item.optString(movie ? "releasedate" : "releaseDate"))
                .put("rating", item.optString("rating")).put("plot", item.optString("plot")).put("genre", item.optString("genre"))
                .put("youtube_trailer", item.optString("trailer")).put("tmdb_id", item.opt("tmdb_id"))
                .put("backdrop_path", new JSONArray().put(base + "a").put(base + "b"));
    }

    // IMDb advancedTitleSearch: titles of the asked types whose name holds the search term, released between start and end.
    static JSONObject imdbSearch(Server s, JSONObject variables) throws JSONException {
        String kind = variables.getJSONArray("types").toString().contains("movie") ? "movies" : "series";
        String term = variables.optString("title").toLowerCase(Locale.ROOT);
        String start = variables.optString("start"), end = variables.optString("end");
        JSONArray edges = new JSONArray();
        JSONArray list = s.data.getJSONArray(kind);
        for (int i = 0; i < list.length() && edges.length() < 5; i++) {
            JSONObject o = list.getJSONObject(i);
            String date = o.optString(kind.equals("movies") ? "releasedate" : "releaseDate");
            if (!o.getString("name").toLowerCase(Locale.ROOT).contains(term) || date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
            JSONObject title = new JSONObject().put("id", o.optString("imdb_id")).put("titleText", new JSONObject().put("text", o.getString("name")))
                    .put("ratingsSummary", new JSONObject().put("aggregateRating", o.optDouble("rating", 0)));
            edges.put(new JSONObject().put("node", new JSONObject().put("title", title)));
        }
        return new JSONObject().put("data", new JSONObject().put("advancedTitleSearch", new JSONObject().put("edges", edges)));
    }
}
