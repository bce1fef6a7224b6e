// Stand-in for OkHttp's Response (the code is in B5.E_2).
package okhttp3;

public class Response extends B5.E_2 {
    public final B5.G_2 body;

    public Response(B5.C_2 request, int code, String message, B5.G_2 body) {
        super(request, code, message, body);
        this.body = body;
    }
}
