// Stand-in server requests: the subtitle translation.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class Playback {
    private Playback() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        return false;
    }
}
