// Stand-in for OkHttp's Request (the code is in B5.C_2).
package http;

public class HttpRequest extends B5.C_2 {
    public HttpRequest(B1.b_2 b) { super(b); }
}
