// Stand-in server requests: the live TV list, channel favourites and order.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Live {
    static final List<String> ACTIONS = List.of("live_all", "live_set_favorite", "live_delete_favorite", "live_set_all_favorite", "live_move_category");

    private Live() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String action = Server.action(seg, q);
        if (action == null || !ACTIONS.contains(action)) return false;
        JSONObject acc = s.account(x, q);
        if (acc == null) return true;
        List<Integer> favorites = ids(acc.getJSONArray("favorites").join(","));
        switch (action) {
            case "live_all":
                Server.send(x, 200, all(s, acc, q.get("categories")));
                return true;
            case "live_set_favorite":
            case "live_delete_favorite":
                int id = ids(q.get("id")).isEmpty() ? -1 : ids(q.get("id")).get(0);
                if (Server.find(s.data.getJSONArray("channels"), id) == null) { Server.send(x, 404, Server.error("unknown channel")); return true; }
                favorites.remove(Integer.valueOf(id));
                if (action.equals("live_set_favorite")) favorites.add(id);
                break;
            case "live_set_all_favorite":
                // The app leaves locked channels out of the order it sends: they keep their place at the end.
                List<Integer> order = ids(q.get("ids"));
                order.retainAll(favorites);
                favorites.removeAll(order);
                order.addAll(favorites);
                favorites = order;
                break;
            default:
                acc.put("live_order", new JSONArray(ids(q.get("ids"))));
        }
        acc.put("favorites", new JSONArray(favorites));
        Server.send(x, 200, new JSONObject().put("favorite", acc.getJSONArray("favorites")).put("category", categories(acc)));
        return true;
    }

    /** The channels of the requested categories that the account shows, its favourites and its category order. */
    static JSONObject all(Server s, JSONObject acc, String requested) throws JSONException {
        JSONArray category = categories(acc), list = new JSONArray(), channels = s.data.getJSONArray("channels");
        List<Integer> shown = ids(category.join(",")), asked = requested == null ? shown : ids(requested);
        for (int i = 0; i < channels.length(); i++) {
            JSONObject c = channels.getJSONObject(i);
            int group = c.getInt("group");
            if (shown.contains(group) && asked.contains(group))
                list.put(new JSONObject().put("i", c.getInt("id")).put("n", c.getString("name")).put("c", 1).put("g", group));
        }
        return new JSONObject().put("list", list).put("favorite", acc.getJSONArray("favorites")).put("category", category);
    }

    /** "ALL" (-1), favourites (-2) and the account's shown live categories, in the order last sent, new ones at the end. */
    static JSONArray categories(JSONObject acc) throws JSONException {
        List<Integer> shown = new ArrayList<>(List.of(-1, -2)), order = ids(acc.optJSONArray("live_order") == null ? "" : acc.getJSONArray("live_order").join(","));
        JSONArray live = acc.getJSONArray("live_categories");
        for (int i = 0; i < live.length(); i++) if (live.getJSONObject(i).optInt("hide") == 0) shown.add(live.getJSONObject(i).getInt("id"));
        order.retainAll(shown);
        shown.removeAll(order);
        order.addAll(shown);
        return new JSONArray(order);
    }

    /** The integers of a comma-separated list; other entries are left out. */
    static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv != null) for (String v : csv.split(",")) {
            try { ids.add(Integer.parseInt(v.trim())); } catch (NumberFormatException e) { /* not an id */ }
        }
        return ids;
    }
}
