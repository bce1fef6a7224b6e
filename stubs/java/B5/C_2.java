// Stand-in for OkHttp's Request.
package B5;

import java.util.ArrayList;

public class C_2 {
    public final String url, method;
    public final ArrayList<String> headers;
    public final okhttp3.RequestBody body;

    public C_2(B1.b_2 b) {
        url = b.url;
        method = b.method;
        // Headers are a plain string list here, not OkHttp's Headers object.
        headers = new ArrayList<>(((t_2) b.headers).list);
        body = b.body;
    }
}
