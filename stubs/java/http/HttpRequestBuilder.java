// Stand-in for OkHttp's Request.Builder (the code is in B1.b_2).
package http;

public class HttpRequestBuilder extends B1.b_2 {
    public HttpRequestBuilder(int kind) { super(kind); }

    @Override
    public okhttp3.Request build() { return new okhttp3.Request(this); }
}
