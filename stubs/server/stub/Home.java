// Stand-in server requests: the TV tabs' and phone tabs' lists, search, the preview info and the IMDb rating search.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class Home {
    private Home() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        return false;
    }
}
