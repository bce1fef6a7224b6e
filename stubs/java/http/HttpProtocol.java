// Stand-in for OkHttp's Protocol (constants of okhttp3.Protocol).
package http;

import okhttp3.Protocol;

public final class HttpProtocol {
    public static final Protocol HTTP_1_1 = Protocol.HTTP_1_1, HTTP_2 = Protocol.HTTP_2;
}
