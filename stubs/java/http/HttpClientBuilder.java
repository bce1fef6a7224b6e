// Stand-in for OkHttp's OkHttpClient.Builder (the code is in B5.z_2).
package http;

public class HttpClientBuilder extends B5.z_2 {
}
