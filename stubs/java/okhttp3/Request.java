// Stand-in for OkHttp's Request (the code is in B5.C_2).
package okhttp3;

public class Request extends B5.C_2 {
    public Request(B1.b_2 b) { super(b); }
}
