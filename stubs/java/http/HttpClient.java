// Stand-in for OkHttp's OkHttpClient (readable name; the code is in B5.A_2).
package http;

public class HttpClient {
}
