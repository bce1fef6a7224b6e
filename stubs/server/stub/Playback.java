// Stand-in server requests: the subtitle translation, and the subtitle text that a VOD stream carries.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class Playback {
    private Playback() {}

    static boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        if (!seg[seg.length - 1].equals("translateHtml") || !x.getRequestMethod().equals("POST")) return false;
        // [[["line", ...], "auto", "<target>"], "te"] -> [["<translated line>", ...]]
        JSONArray request = new JSONArray(Server.body(x)).getJSONArray(0), lines = request.getJSONArray(0), out = new JSONArray();
        String target = request.getString(2);
        for (int i = 0; i < lines.length(); i++) out.put(translate(lines.getString(i), target));
        Server.send(x, 200, "application/json; charset=utf-8", new JSONArray().put(out).toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The stand-in's translation: the line in capitals, marked with the target language. */
    static String translate(String line, String target) {
        return "[" + target + "] " + line.toUpperCase(Locale.ROOT);
    }

    /** X-Subtitles: the URL-encoded SRT text that each subtitle track of the stream carries (the item's, else data.json's). */
    static String subtitles(Server s, JSONObject item) {
        return URLEncoder.encode(item.optString("subtitles", s.data.optString("subtitles")), StandardCharsets.UTF_8);
    }
}
