// Stand-in for OkHttp's RealCall (the code is in F5.i_2).
package app.call;

public class Call extends F5.i_2 {
    public Call(B5.A_2 client, B5.C_2 request) { super(client, request); }
}
