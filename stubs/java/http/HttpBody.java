// Stand-in for OkHttp's RequestBody (the code is in B5.i_2).
package http;

public class HttpBody extends B5.i_2 {
    public static final HttpBody DEFAULT = new HttpBody(new byte[0], null);

    public HttpBody(byte[] bytes, B5.y_2 type) { super(bytes, type); }
}
