// Stand-in for OkHttp's OkHttpClient (the code is in B5.A_2).
package http;

public class ConfigStore extends okhttp3.OkHttpClient {
    public ConfigStore(B5.z_2 b) { super(b); }
}
