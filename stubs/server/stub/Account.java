// Stand-in server requests: profiles and settings: names, avatars, PIN, the settings category list.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class Account {
    private Account() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        return false;
    }
}
