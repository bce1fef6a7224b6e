// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (n user agent, k/l connect/read timeouts, b cross-protocol redirects).
package N1;

public class f_2 {
    public String n;
    public int k = 8000, l = 8000;
    public boolean b;

    public f_2(int unused) {
    }

    public String ua() {
        return n;
    }

    public int connectMs() {
        return k;
    }

    public int readMs() {
        return l;
    }
}
