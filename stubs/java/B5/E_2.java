// Stand-in for OkHttp's Response.
package B5;

import java.io.Closeable;

public class E_2 implements Closeable {
    public final C_2 request;
    public final int code;
    public final String message;
    public final G_2 p;

    public E_2(C_2 request, int code, String message, G_2 body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.p = body;
    }

    public boolean d() { return code >= 200 && code < 300; }
    public boolean isSuccessful() { return d(); }

    /**
     * This stub closes nothing, while OkHttp's Response.close closes its body.
     */
    @Override
    public void close() {
    }
}
