// Stand-in for the IPTV panel, TMDB, IMDb and translation servers: answers computed from data.json, state kept in memory.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Server {
    static final List<String> PANEL = List.of("thekee_api", "portal_api", "service_api", "acmetv_api", "player_api");
    static final List<String> ACTIONS = List.of("login");
    // Each area of requests is one class (see README); the first that serves the request answers it.
    interface Route { boolean serve(Server s, HttpExchange x, String[] seg, Map<String, String> q) throws Exception; }
    static final List<Route> ROUTES = List.of(Account::serve, Home::serve, Details::serve, Playback::serve, Live::serve);
    final HttpServer http;
    final ExecutorService pool;
    final JSONObject data;

    Server(HttpServer http, JSONObject data) {
        this.http = http;
        this.data = data;
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static Server start(int port) { return start(port, null); }

    public static Server start(int port, String dataPath) {
        System.setProperty("java.awt.headless", "true");
        try {
            JSONObject data = new JSONObject(new String(load(dataPath), StandardCharsets.UTF_8));
            JSONArray accounts = data.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject a = accounts.getJSONObject(i);
                for (String k : new String[]{"live_categories", "movie_categories", "series_categories"})
                    if (!a.has(k)) a.put(k, new JSONArray(data.getJSONArray(k).toString()));
            }
            Server s = new Server(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException("bad data.json", e);
        }
    }

    static byte[] load(String path) throws IOException {
        if (path != null) return Files.readAllBytes(Path.of(path));
        try (InputStream in = Server.class.getResourceAsStream("/data.json")) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(Path.of("stubs/server/data.json"));
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port() + "/");
    }

    void handle(HttpExchange x) throws IOException {
        try {
            String[] seg = x.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            int n = seg.length;
            String last = seg[n - 1].replaceFirst("\\.php$", "");
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            // Unlike a real server, requests are answered one at a time under this lock, and
            // changes to favourites and order go only into the in-memory data, so they are gone
            // once the process stops.
            synchronized (this) {
                if (n >= 4 && List.of("live", "movie", "series").contains(seg[n - 4])) stream(x, seg[n - 4], seg[n - 3], seg[n - 2], seg[n - 1]);
                else if (last.equals("images") && q.containsKey("i")) image(x, q.get("i"));
                else if (PANEL.contains(last) && ACTIONS.contains(q.getOrDefault("action", ""))) panel(x, q);
                else if (!served(x, seg, q)) send(x, 404, error("unknown request"));
            }
        } catch (Exception e) {
            send(x, 500, error(String.valueOf(e)));
        } finally {
            x.close();
        }
    }

    boolean served(HttpExchange x, String[] seg, Map<String, String> q) throws Exception {
        for (Route r : ROUTES) if (r.serve(this, x, seg, q)) return true;
        return false;
    }

    /** The panel action of a request to one of the panel's scripts, or null. */
    static String action(String[] seg, Map<String, String> q) {
        return PANEL.contains(seg[seg.length - 1].replaceFirst("\\.php$", "")) ? q.get("action") : null;
    }

    /** The account that the request's credentials name; else answers 400 / 401 and gives null. */
    JSONObject account(HttpExchange x, Map<String, String> q) throws Exception {
        String user = q.get("username"), pass = q.get("password");
        if (user == null || user.isEmpty() || pass == null || pass.isEmpty()) { send(x, 400, error("Missing username or password")); return null; }
        JSONObject acc = account(user, pass);
        if (acc == null) send(x, 401, error("Invalid username or password"));
        return acc;
    }

    // Kept (attributes belong to the context, so with its exchange), so that each area class reads the same text.
    static String body(HttpExchange x) throws IOException {
        Object[] kept = (Object[]) x.getAttribute("body");
        if (kept == null || kept[0] != x) x.setAttribute("body", kept = new Object[]{x, new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
        return (String) kept[1];
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    JSONObject account(String user, String pass) throws JSONException {
        JSONArray a = data.getJSONArray("accounts");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (o.getString("username").equals(user) && o.getString("password").equals(pass)) return o;
        }
        return null;
    }

    static JSONObject find(JSONArray list, int id) throws JSONException {
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getInt("id") == id) return list.getJSONObject(i);
        return null;
    }

    void panel(HttpExchange x, Map<String, String> q) throws Exception {
        JSONObject acc = account(x, q);
        if (acc == null) return;
        switch (q.get("action")) {
            case "login": send(x, 200, login(acc)); break;
            default: send(x, 404, error("unknown request"));
        }
    }

    JSONObject login(JSONObject acc) throws JSONException {
        String exp = acc.getString("exp_date");
        JSONObject info = new JSONObject().put("username", acc.getString("username")).put("exp_date", exp)
                .put("days_remaining", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(exp)))
                .put("pin", acc.getString("pin")).put("tmdb_key", acc.getString("tmdb_key"))
                .put("hide_live", acc.optBoolean("hide_live")).put("contact", acc.optString("contact"));
        return new JSONObject().put("user_info", info).put("profiles", acc.getJSONArray("profiles"))
                .put("live_categories", acc.getJSONArray("live_categories"))
                .put("movie_categories", acc.getJSONArray("movie_categories"))
                .put("series_categories", acc.getJSONArray("series_categories"))
                .put("favorites", acc.getJSONArray("favorites"));
    }

    void stream(HttpExchange x, String kind, String user, String pass, String file) throws Exception {
        // A stream URL is accepted for any existing account, and its kind is not checked against
        // the account's hidden categories.
        if (account(user, pass) == null) { send(x, 401, error("Invalid username or password")); return; }
        int dot = file.lastIndexOf('.');
        String ext = dot < 0 ? "" : file.substring(dot + 1);
        int id;
        try { id = Integer.parseInt(dot < 0 ? file : file.substring(0, dot)); } catch (NumberFormatException e) { id = -1; }
        JSONObject item = kind.equals("live") ? find(data.getJSONArray("channels"), id)
                : kind.equals("movie") ? find(data.getJSONArray("movies"), id) : episode(id);
        if (item == null) { send(x, 404, error("unknown stream")); return; }
        var h = x.getResponseHeaders();
        if (!kind.equals("live")) h.set("X-Duration-Ms", String.valueOf(item.getLong("duration_ms")));
        h.set("X-Video-Size", item.optString("video_size", data.optString("video_size", "1280x720")));
        h.set("X-Tracks", item.optString("tracks", data.optString("tracks")));
        if (!kind.equals("live")) h.set("X-Subtitles", Playback.subtitles(this, item));
        // Unlike a real stream, the body is not video but one 188-byte MPEG-TS packet with only
        // the 0x47 sync byte set. Duration, picture size, tracks and subtitles come instead in the
        // X- headers above.
        byte[] body = new byte[188];
        body[0] = 0x47;
        // The type follows the kind and the extension only: live or .ts gives video/mp2t, any
        // other extension video/x-matroska.
        send(x, 200, kind.equals("live") || ext.equals("ts") ? "video/mp2t" : "video/x-matroska", body);
    }

    JSONObject episode(int id) throws JSONException {
        JSONArray series = data.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONArray seasons = series.getJSONObject(i).getJSONArray("seasons");
            for (int j = 0; j < seasons.length(); j++) {
                JSONObject e = find(seasons.getJSONObject(j).getJSONArray("episodes"), id);
                if (e != null) return e;
            }
        }
        return null;
    }

    void image(HttpExchange x, String id) throws IOException {
        // Every poster is a flat 60x90 PNG in a single colour taken from the id's hash, not real
        // artwork, so any id, known or not, gets an image.
        BufferedImage im = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((float) (id.hashCode() * 0.6180339887 % 1), 0.45f, 0.8f); // neighbouring ids far apart in hue
        for (int y = 0; y < 90; y++) for (int c = 0; c < 60; c++) im.setRGB(c, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        send(x, 200, "image/png", out.toByteArray());
    }

    static JSONObject error(String message) {
        try { return new JSONObject().put("error", message); } catch (JSONException e) { throw new IllegalStateException(e); }
    }

    static void send(HttpExchange x, int code, JSONObject json) throws IOException {
        send(x, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) x.getResponseBody().write(body);
    }
}
