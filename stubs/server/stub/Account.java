// Stand-in server requests: profiles and settings: names, avatars, PIN, the settings category list.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONObject;

final class Account {
    private Account() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        String action = Server.action(seg, q);
        if (action == null || !action.startsWith("user_change_")) return false;
        JSONObject acc = s.account(x, q);
        if (acc == null) return true;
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
