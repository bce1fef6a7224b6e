// Stand-in server requests: the live TV list, channel favourites and order.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class Live {
    private Live() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        return false;
    }
}
