// Stand-in server requests: profiles and settings: names, avatars, PIN, the settings category list.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class Account {
    private Account() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String action = Server.action(seg, q);
        if (action == null) return false;
        String type = action.startsWith("settings_") ? action.substring("settings_".length()) : null;
        if (type == null ? !action.startsWith("user_change_") : !List.of("live", "movie", "series").contains(type)) return false;
        JSONObject acc = s.account(x, q);
        if (acc == null) return true;
        if (type != null) {
            // The settings list: the account's categories of the type in their order; lock / hide stated only when set.
            JSONArray categories = acc.getJSONArray(type + "_categories"), list = new JSONArray();
            // A sent lock / hide list (ids, comma-separated) sets that flag on the named categories and clears it on the others.
            for (String flag : new String[] {"lock", "hide"}) {
                if (!q.containsKey(flag)) continue;
                List<String> ids = List.of(q.get(flag).split(","));
                for (int i = 0; i < categories.length(); i++)
                    categories.getJSONObject(i).put(flag, ids.contains(String.valueOf(categories.getJSONObject(i).getInt("id"))) ? 1 : 0);
            }
            for (int i = 0; i < categories.length(); i++) {
                JSONObject c = categories.getJSONObject(i);
                list.put(new JSONObject().put("id", c.getInt("id")).put("lock", c.optInt("lock") == 1 ? 1 : JSONObject.NULL)
                        .put("hide", c.optInt("hide") == 1 ? 1 : JSONObject.NULL));
            }
            Server.send(x, 200, "application/json; charset=utf-8", list.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (action.equals("user_change_pin")) {
            if (!acc.getString("pin").equals(q.get("pin"))) { Server.send(x, 403, Server.error("Wrong PIN")); return true; }
            String pin = q.getOrDefault("pin_new", "");
            if (!pin.matches("\\d{4}")) { Server.send(x, 400, Server.error("The new PIN must have 4 digits")); return true; }
            acc.put("pin", pin);
            Server.send(x, 200, new JSONObject().put("pin", pin));
            return true;
        }
        JSONObject profile = Server.find(acc.getJSONArray("profiles"), number(q.get("user_id")));
        if (profile == null) { Server.send(x, 404, Server.error("Unknown profile")); return true; }
        switch (action) {
            case "user_change_name": {
                String name = q.getOrDefault("name", "").trim();
                if (name.isEmpty()) { Server.send(x, 400, Server.error("Missing name")); return true; }
                profile.put("name", name);
                break;
            }
            case "user_change_avatar": {
                int avatar = number(q.get("avatar"));
                if (avatar < 1 || avatar > 18) { Server.send(x, 400, Server.error("Avatar must be 1 to 18")); return true; }
                profile.put("avatar", avatar);
                break;
            }
            default: return false;
        }
        Server.send(x, 200, profile);
        return true;
    }

    static int number(String value) {
        try { return Integer.parseInt(value); } catch (NumberFormatException e) { return -1; }
    }
}
