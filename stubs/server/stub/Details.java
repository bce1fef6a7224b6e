// Stand-in server requests: details, similar titles, favourites, resume, "More" lists, TMDB and IMDb more-like-this.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A profile's state is kept in its object in data.json's account (in memory): "fav_movie" / "fav_series"
// (id arrays, in the order added), "resume_movie" {movie id: {position, duration}} and "resume_series"
// {series id: {season, episode, id (the episode's stream id), list {episode id: {position, duration}}}}.
final class Details {
    private Details() {}

    static final List<String> ACTIONS = List.of("user_get_vod_detail", "user_add_favourite", "user_add_resume",
            "similar_movie", "similar_series", "more_live", "more_movie", "more_series", "byid_live", "byid_movie", "byid_series");
    static final Pattern FIRST = Pattern.compile("moreLikeThisTitles\\(first: *(\\d+)\\)");

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String action = Server.action(seg, q);
        if (action != null) {
            if (!ACTIONS.contains(action)) return false;
            JSONObject acc = s.account(x, q);
            if (acc != null) panel(s, x, acc, action, q);
            return true;
        }
        int n = seg.length;
        if (n >= 3 && seg[0].equals("3")) return tmdb(s, x, seg, q);
        if (n == 4 && seg[0].equals("t") && seg[1].equals("p")) {
            if (!posters(s).contains("/" + seg[3])) Server.send(x, 404, Server.error("unknown image"));
            else s.image(x, seg[3]);
            return true;
        }
        if (n == 1 && seg[0].isEmpty() && x.getRequestMethod().equals("HEAD")) { Server.send(x, 200, new JSONObject()); return true; }
        if (n == 1 && seg[0].isEmpty() && x.getRequestMethod().equals("POST")) {
            JSONObject body = new JSONObject(Server.body(x));
            if (!body.optString("operationName").equals("MoreLikeThis")) return false;
            Server.send(x, 200, moreLikeThis(s, body));
            return true;
        }
        return false;
    }

    static void panel(Server s, HttpExchange x, JSONObject acc, String action, Map<String, String> q) throws Exception {
        boolean movie = Boolean.parseBoolean(q.get("movie"));
        if (action.startsWith("similar_")) { send(x, similar(s, action.endsWith("movie") ? "movies" : "series", q)); return; }
        if (action.equals("more_live") || action.equals("byid_live")) { send(x, more(s, acc, null, "live", num(q.get("category")))); return; }
        JSONObject profile = null;
        JSONArray profiles = acc.getJSONArray("profiles");
        for (int i = 0; i < profiles.length(); i++) if (String.valueOf(profiles.getJSONObject(i).getInt("id")).equals(q.get("user_id"))) profile = profiles.getJSONObject(i);
        if (profile == null) { Server.send(x, 404, Server.error("unknown user_id")); return; }
        if (action.startsWith("more_") || action.startsWith("byid_")) {
            String list = action.substring(5);
            int category = num(q.get("category"));
            // Category -1 (a phone Home row's More): the titles of every category that the profile sees.
            send(x, category == -1 ? Home.items(s, list, Home.ids(Home.categories(acc, profile, list)), null) : more(s, acc, profile, list, category));
            return;
        }
        int id = num(q.get("id_stream"));
        String kind = movie ? "movie" : "series";
        if (action.equals("user_add_resume")) {
            if (movie) resume(profile, "resume_movie", String.valueOf(id), q);
            else {
                JSONObject series = obj(profile, "resume_series", q.get("id_series"));
                series.put("season", num(q.get("season"))).put("episode", num(q.get("episode"))).put("id", id);
                resume(series, "list", String.valueOf(id), q);
            }
            Server.send(x, 200, new JSONObject().put("result", true));
            return;
        }
        JSONObject item = Server.find(s.data.getJSONArray(movie ? "movies" : "series"), id);
        if (item == null) { Server.send(x, 404, Server.error("unknown " + kind)); return; }
        JSONArray fav = profile.optJSONArray("fav_" + kind);
        if (fav == null) profile.put("fav_" + kind, fav = new JSONArray());
        int at = indexOf(fav, id);
        if (action.equals("user_add_favourite")) {
            if (at < 0) fav.put(id); else fav.remove(at);
            Server.send(x, 200, new JSONObject().put("favorite", at < 0));
            return;
        }
        Server.send(x, 200, detail(x, item, movie, at >= 0, profile));
    }

    // user_get_vod_detail: the panel's info, the movie's stream or the series' episodes, and the profile's state.
    static JSONObject detail(HttpExchange x, JSONObject item, boolean movie, boolean favorite, JSONObject profile) throws JSONException {
        String base = "http://" + x.getRequestHeaders().getFirst("Host") + "/images?i=";
        int id = item.getInt("id");
        JSONObject info = new JSONObject().put("name", item.getString("name")).put("tmdb_id", item.opt("tmdb_id"))
                .put("rating", item.optString("rating")).put("genre", item.optString("genre")).put("plot", item.optString("plot"))
                .put("youtube_trailer", item.optString("trailer"));
        JSONObject reply = new JSONObject().put("info", info).put("favorite", favorite).put("position", 0).put("duration", 0);
        if (movie) {
            info.put("movie_image", base + id).put("releasedate", item.optString("releasedate"))
                    .put("duration", clock(item.getLong("duration_ms"))).put("backdrop", base + id + "a\r\n" + base + id + "b");
            reply.put("movie_data", new JSONObject().put("stream_id", id).put("name", item.getString("name"))
                    .put("container_extension", item.getString("ext")));
            JSONObject resume = profile.optJSONObject("resume_movie");
            JSONObject at = resume == null ? null : resume.optJSONObject(String.valueOf(id));
            if (at != null) reply.put("position", at.getLong("position")).put("duration", at.getLong("duration"));
            return reply;
        }
        info.put("cover", base + id).put("releaseDate", item.optString("releaseDate"))
                .put("backdrop_path", new JSONArray().put(base + id + "a").put(base + id + "b"));
        JSONObject episodes = new JSONObject();
        JSONArray seasons = item.getJSONArray("seasons");
        for (int i = 0; i < seasons.length(); i++) {
            JSONArray list = new JSONArray(), source = seasons.getJSONObject(i).getJSONArray("episodes");
            for (int j = 0; j < source.length(); j++) {
                JSONObject e = source.getJSONObject(j);
                list.put(new JSONObject().put("id", e.getInt("id")).put("episode_num", e.getInt("episode_num"))
                        .put("title", e.getString("title")).put("container_extension", e.getString("ext"))
                        .put("info", new JSONObject().put("duration_secs", e.getLong("duration_ms") / 1000)
                                .put("duration", clock(e.getLong("duration_ms"))).put("movie_image", base + e.getInt("id"))));
            }
            episodes.put(String.valueOf(seasons.getJSONObject(i).getInt("season")), list);
        }
        reply.put("episodes", episodes).put("season", "").put("list_resume", new JSONArray());
        JSONObject resume = profile.optJSONObject("resume_series");
        JSONObject last = resume == null ? null : resume.optJSONObject(String.valueOf(id));
        if (last != null) {
            JSONObject list = last.getJSONObject("list"), at = list.optJSONObject(String.valueOf(last.getInt("id")));
            reply.put("season", String.valueOf(last.getInt("season"))).put("episode", last.getInt("episode"))
                    .put("position", at == null ? 0 : at.getLong("position")).put("duration", at == null ? 0 : at.getLong("duration"));
            if (list.length() > 0) reply.put("list_resume", list);
        }
        return reply;
    }

    // A position of 0 (watched to the end) drops the entry.
    static void resume(JSONObject owner, String key, String id, Map<String, String> q) throws JSONException {
        JSONObject map = obj(owner, key, null);
        long position = Long.parseLong(q.getOrDefault("position", "0"));
        if (position <= 0) map.remove(id);
        else map.put(id, new JSONObject().put("position", position).put("duration", Long.parseLong(q.getOrDefault("duration", "0"))));
    }

    // owner[key] (created when missing), or owner[key][sub] when sub is given.
    static JSONObject obj(JSONObject owner, String key, String sub) throws JSONException {
        JSONObject o = owner.optJSONObject(key);
        if (o == null) owner.put(key, o = new JSONObject());
        if (sub == null) return o;
        if (o.optJSONObject(sub) == null) o.put(sub, new JSONObject().put("list", new JSONObject()));
        return o.getJSONObject(sub);
    }

    // similar_*: the panel's titles of that kind whose names are in the list, in the list's order, less the title itself.
    static JSONArray similar(Server s, String kind, Map<String, String> q) throws JSONException {
        JSONArray items = s.data.getJSONArray(kind), out = new JSONArray();
        List<Integer> ids = new ArrayList<>();
        for (String name : q.getOrDefault("list", "").split(",")) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                if (o.getString("name").trim().equalsIgnoreCase(name.trim()) && o.getInt("id") != num(q.get("id")) && !ids.contains(o.getInt("id"))) {
                    ids.add(o.getInt("id"));
                    out.put(new JSONObject().put("i", o.getInt("id")).put("n", o.getString("name")).put("c", 1));
                }
            }
        }
        return out;
    }

    // more_*: a category's titles; byid_*: the favourite channels (-2), the profile's resumed (-3) or favourite (-4) titles.
    static JSONArray more(Server s, JSONObject acc, JSONObject profile, String kind, int category) throws JSONException {
        JSONArray items = s.data.getJSONArray(kind.equals("live") ? "channels" : kind.equals("movie") ? "movies" : "series");
        List<Integer> ids = new ArrayList<>();
        if (category == -2) for (int i = 0; i < acc.getJSONArray("favorites").length(); i++) ids.add(acc.getJSONArray("favorites").getInt(i));
        else if (category == -4 && profile != null && profile.has("fav_" + kind)) for (int i = 0; i < profile.getJSONArray("fav_" + kind).length(); i++) ids.add(profile.getJSONArray("fav_" + kind).getInt(i));
        else if (category == -3 && profile != null && profile.has("resume_" + kind)) for (String k : keys(profile.getJSONObject("resume_" + kind))) ids.add(num(k));
        else for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            if (o.optInt(kind.equals("live") ? "group" : "category") == category) ids.add(o.getInt("id"));
        }
        JSONArray out = new JSONArray();
        for (int id : ids) {
            JSONObject o = Server.find(items, id);
            if (o != null) out.put(new JSONObject().put("i", id).put("n", o.getString("name")).put("c", 1));
        }
        return out;
    }

    static boolean tmdb(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String key = q.getOrDefault("api_key", "");
        boolean known = false;
        JSONArray accounts = s.data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) known |= accounts.getJSONObject(i).optString("tmdb_key").equals(key) && !key.isEmpty();
        // Real TMDB error replies also carry "success": false and a longer invalid-key message,
        // and this stub sends neither.
        if (!known) { Server.send(x, 401, new JSONObject().put("status_code", 7).put("status_message", "Invalid API key")); return true; }
        String type = seg[1];
        boolean movie = type.equals("movie");
        JSONArray items = s.data.getJSONArray(movie ? "movies" : "series");
        if (seg.length == 3 && seg[1].equals("search")) {
            movie = seg[2].equals("movie");
            items = s.data.getJSONArray(movie ? "movies" : "series");
            String query = q.getOrDefault("query", "").trim().toLowerCase();
            JSONArray results = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                if (!query.isEmpty() && o.getString("name").toLowerCase().contains(query)) results.put(summary(o, movie));
            }
            // Real TMDB search replies also give total_pages, while this stub returns one page
            // that holds every match.
            Server.send(x, 200, new JSONObject().put("page", 1).put("results", results).put("total_results", results.length()));
            return true;
        }
        if (seg.length == 3 && (movie || type.equals("tv"))) {
            JSONObject o = null;
            for (int i = 0; i < items.length(); i++) if (String.valueOf(items.getJSONObject(i).opt("tmdb_id")).equals(seg[2])) o = items.getJSONObject(i);
            if (o == null) { Server.send(x, 404, new JSONObject().put("status_code", 34).put("status_message", "The resource you requested could not be found.")); return true; }
            JSONObject reply = summary(o, movie).put("overview", o.optString("plot"));
            List<String> append = Arrays.asList(q.getOrDefault("append_to_response", "").split(","));
            if (append.contains("external_ids")) reply.put("external_ids", new JSONObject().put("imdb_id", o.opt("imdb_id")));
            if (append.contains("credits")) {
                JSONArray cast = new JSONArray(), ids = o.optJSONArray("cast");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject p = Server.find(s.data.getJSONArray("people"), ids.getInt(i));
                    cast.put(new JSONObject().put("id", p.getInt("id")).put("name", p.getString("name")).put("order", i)
                            .put("profile_path", p.opt("profile_path")));
                }
                reply.put("credits", new JSONObject().put("cast", cast));
            }
            Server.send(x, 200, reply);
            return true;
        }
        if (seg.length == 4 && type.equals("person") && (seg[3].equals("movie_credits") || seg[3].equals("tv_credits"))) {
            int person = num(seg[2]);
            if (Server.find(s.data.getJSONArray("people"), person) == null) { Server.send(x, 404, new JSONObject().put("status_code", 34)); return true; }
            movie = seg[3].equals("movie_credits");
            items = s.data.getJSONArray(movie ? "movies" : "series");
            List<JSONObject> cast = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONArray ids = items.getJSONObject(i).optJSONArray("cast");
                if (ids != null && indexOf(ids, person) >= 0) cast.add(summary(items.getJSONObject(i), movie));
            }
            String date = movie ? "release_date" : "first_air_date";
            if (q.getOrDefault("sort_by", "").equals("release_date.desc"))
                cast.sort((a, b) -> b.optString(date).compareTo(a.optString(date)));
            Server.send(x, 200, new JSONObject().put("id", person).put("cast", new JSONArray(cast)));
            return true;
        }
        Server.send(x, 404, new JSONObject().put("status_code", 34));
        return true;
    }

    // TMDB's short form of a title: id, title / name, date, poster.
    static JSONObject summary(JSONObject o, boolean movie) throws JSONException {
        // Real TMDB result objects hold many more fields, such as overview and votes, while this
        // stub gives only these four.
        return new JSONObject().put("id", o.opt("tmdb_id")).put(movie ? "title" : "name", o.getString("name"))
                .put(movie ? "release_date" : "first_air_date", o.optString(movie ? "releasedate" : "releaseDate"))
                .put("poster_path", "/poster" + o.opt("tmdb_id") + ".jpg");
    }

    // TMDB image paths that exist: the people's profiles and the titles' posters.
    static List<String> posters(Server s) throws JSONException {
        List<String> paths = new ArrayList<>();
        JSONArray people = s.data.getJSONArray("people");
        for (int i = 0; i < people.length(); i++) paths.add(people.getJSONObject(i).optString("profile_path"));
        for (String kind : new String[]{"movies", "series"})
            for (int i = 0; i < s.data.getJSONArray(kind).length(); i++) paths.add("/poster" + s.data.getJSONArray(kind).getJSONObject(i).opt("tmdb_id") + ".jpg");
        return paths;
    }

    // IMDb MoreLikeThis: the title's rating and the titles (movies and series) that share a genre with it.
    static JSONObject moreLikeThis(Server s, JSONObject body) throws JSONException {
        String imdb = body.getJSONObject("variables").optString("id");
        Matcher m = FIRST.matcher(body.optString("query"));
        int first = m.find() ? Integer.parseInt(m.group(1)) : 12;
        JSONObject title = null;
        List<String> genres = new ArrayList<>();
        JSONArray edges = new JSONArray();
        for (String kind : new String[]{"movies", "series"})
            for (int i = 0; i < s.data.getJSONArray(kind).length(); i++) {
                JSONObject o = s.data.getJSONArray(kind).getJSONObject(i);
                if (!o.optString("imdb_id").equals(imdb)) continue;
                title = new JSONObject().put("ratingsSummary", new JSONObject().put("aggregateRating", o.optDouble("rating", 0)));
                for (String g : o.optString("genre").split("/")) genres.add(g.trim());
            }
        if (title == null) return new JSONObject().put("data", new JSONObject().put("title", JSONObject.NULL));
        for (String kind : new String[]{"movies", "series"})
            for (int i = 0; i < s.data.getJSONArray(kind).length() && edges.length() < first; i++) {
                JSONObject o = s.data.getJSONArray(kind).getJSONObject(i);
                boolean shared = false;
                for (String g : o.optString("genre").split("/")) shared |= genres.contains(g.trim());
                if (shared && !o.optString("imdb_id").equals(imdb)) {
                    JSONObject text = new JSONObject().put("text", o.getString("name"));
                    edges.put(new JSONObject().put("node", new JSONObject().put("titleText", text).put("originalTitleText", text)));
                }
            }
        title.put("moreLikeThisTitles", new JSONObject().put("edges", edges));
        return new JSONObject().put("data", new JSONObject().put("title", title));
    }

    static void send(HttpExchange x, JSONArray list) throws java.io.IOException {
        Server.send(x, 200, "application/json; charset=utf-8", list.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static int indexOf(JSONArray a, int id) throws JSONException {
        for (int i = 0; i < a.length(); i++) if (a.getInt(i) == id) return i;
        return -1;
    }

    static List<String> keys(JSONObject o) {
        List<String> k = new ArrayList<>();
        o.keys().forEachRemaining(k::add);
        return k;
    }

    static int num(String v) {
        try { return Integer.parseInt(v == null ? "" : v.trim()); } catch (NumberFormatException e) { return Integer.MIN_VALUE; }
    }

    // 6120000 ms -> "01:42:00"
    static String clock(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
