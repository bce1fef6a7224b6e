// Stand-in for OkHttp's Request.Builder.
package B1;

import B5.C_2;
import B5.t_2;

public class b_2 {
    public Object m = new okhttp3.Headers.Builder(), headers = m;
    public String url, method = "GET";
    public okhttp3.RequestBody body;

    public b_2(int kind) {
    }

    public b_2 e() { return h("GET", null); }
    public b_2 get() { return e(); }
    /**
     * This stub stores the URL unparsed, while OkHttp's Request.Builder throws on an invalid URL.
     */
    public b_2 i(String u) { url = u; return this; }
    public b_2 url(String u) { return i(u); }
    public b_2 h(String m, okhttp3.RequestBody b) { method = m; body = b; return this; }
    public b_2 method(String m, okhttp3.RequestBody b) { return h(m, b); }
    public b_2 g(String n, String v) { ((t_2) headers).set(n, v); return this; }
    public b_2 header(String n, String v) { return g(n, v); }
    public C_2 b() { return build(); }
    public C_2 build() { return new C_2(this); }
}
