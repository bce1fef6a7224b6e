// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (readable name).
package http;

public class HttpSourceFactory extends N1.f_2 {
    public String userAgent;
    public int connectTimeoutMs = 8000, readTimeoutMs = 8000;
    public boolean allowCrossProtocolRedirects;

    public HttpSourceFactory(int unused) {
        super(unused);
    }

    @Override
    public String ua() {
        return userAgent;
    }

    @Override
    public int connectMs() {
        return connectTimeoutMs;
    }

    @Override
    public int readMs() {
        return readTimeoutMs;
    }
}
