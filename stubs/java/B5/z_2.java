// Stand-in for OkHttp's OkHttpClient.Builder.
package B5;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class z_2 {
    public int connectMs = 10000, readMs = 10000;
    public boolean f = true, h = true, i = true, retryOnConnectionFailure = true, followRedirects = true, followSslRedirects = true;
    public Object k;
    public List protocols;

    public z_2 a(long n, TimeUnit u) { connectMs = (int) u.toMillis(n); return this; }
    public z_2 c(long n, TimeUnit u) { readMs = (int) u.toMillis(n); return this; }
    public z_2 d(TimeUnit u) { return this; }
    public z_2 b(List p) { protocols = p; return this; }
    public z_2 connectTimeout(long n, TimeUnit u) { return a(n, u); }
    public z_2 readTimeout(long n, TimeUnit u) { return c(n, u); }
    /**
     * Ignored here; OkHttp's builder stores a call or write timeout.
     */
    public z_2 callTimeout(TimeUnit u) { return this; }
    public z_2 writeTimeout(TimeUnit u) { return this; }
    public z_2 protocols(List p) { return b(p); }
}
