// Stand-in for OkHttp's RealCall (the code is in F5.i_2).
package okhttp3.internal.connection;

public class RealCall extends F5.i_2 {
    public RealCall(B5.A_2 client, B5.C_2 request) { super(client, request); }
}
