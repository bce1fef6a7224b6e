// Stand-in for OkHttp's OkHttpClient.
package okhttp3;

public class OkHttpClient extends B5.A_2 {
    public OkHttpClient(B5.z_2 b) { super(b); }

    public static class Builder extends B5.z_2 {
    }
}
