// Stand-in for OkHttp's internal Util (its empty request body).
package okhttp3.internal;

public final class Util {
    public static final okhttp3.RequestBody EMPTY_REQUEST = new okhttp3.RequestBody(new byte[0], null);
}
