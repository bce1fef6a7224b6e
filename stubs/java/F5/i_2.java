// Stand-in for OkHttp's RealCall: real HTTP through java.net.HttpURLConnection.
package F5;

import B5.A_2;
import B5.C_2;
import B5.G_2;
import B5.j_2;
import http.HostMap;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each call over HttpURLConnection and reads the whole body into memory before returning,
 * unlike OkHttp, which streams it.
 */
public class i_2 implements okhttp3.Call {
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "OkHttp Dispatcher");
        t.setDaemon(true);
        return t;
    });
    public final A_2 client;
    public final C_2 request;
    public volatile boolean v;
    volatile HttpURLConnection conn;

    public i_2(A_2 client, C_2 request) {
        this.client = client;
        this.request = request;
    }

    public void d() {
        v = true;
        HttpURLConnection c = conn;
        if (c != null) c.disconnect();
    }

    @Override
    public void cancel() { d(); }

    public boolean isCanceled() { return v; }

    public void e(j_2 cb) {
        POOL.execute(() -> {
            okhttp3.Response r;
            try {
                r = execute();
            } catch (IOException e) {
                cb.n(this, e);
                return;
            } catch (RuntimeException e) {
                cb.n(this, new IOException(e));
                return;
            }
            cb.j(r);
        });
    }

    public void enqueue(j_2 cb) { e(cb); }

    /**
     * A call can run more than once here; OkHttp throws IllegalStateException on a second execute.
     */
    public okhttp3.Response execute() throws IOException {
        if (v) throw new IOException("Canceled");
        HttpURLConnection c = (HttpURLConnection) new URL(HostMap.map(request.url)).openConnection();
        conn = c;
        try {
            if (client != null) {
                c.setConnectTimeout(client.connectMs);
                c.setReadTimeout(client.readMs);
                c.setInstanceFollowRedirects(client.followRedirects);
            }
            c.setRequestMethod(request.method);
            for (int k = 0; k < request.headers.size(); k += 2) c.addRequestProperty(request.headers.get(k), request.headers.get(k + 1));
            if (request.body != null && !"GET".equals(request.method) && !"HEAD".equals(request.method)) {
                if (request.body.type != null && c.getRequestProperty("Content-Type") == null) c.setRequestProperty("Content-Type", request.body.type.toString());
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(request.body.bytes);
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            if (v) throw new IOException("Canceled");
            return new okhttp3.Response(request, code, c.getResponseMessage(), new G_2(out.toByteArray(), c.getContentType()));
        } catch (IOException e) {
            throw v ? new IOException("Canceled") : e;
        } finally {
            c.disconnect();
            conn = null;
        }
    }
}
