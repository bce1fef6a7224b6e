// Stand-in server requests: details, similar titles, favourites, resume, "More" lists, TMDB and IMDb more-like-this.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class Details {
    private Details() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        return false;
    }
}
