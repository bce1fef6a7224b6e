// Stand-in for OkHttp's OkHttpClient.
package B5;

public class A_2 {
    public final int connectMs, readMs;
    public final boolean followRedirects;

    /**
     * Keeps only timeouts and a redirect flag, unlike OkHttp, which copies every builder setting.
     */
    public A_2(z_2 b) {
        connectMs = b.connectMs;
        readMs = b.readMs;
        followRedirects = b.followRedirects || b.h;
    }
}
