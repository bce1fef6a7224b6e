// Stand-in for OkHttp's Request.Builder (the code is in B1.b_2).
package app.request;

public class HttpRequestBuilder extends B1.b_2 {
    public HttpRequestBuilder(int kind) { super(kind); }

    @Override
    public app.net.HttpRequest build() { return new app.net.HttpRequest(this); }
}
