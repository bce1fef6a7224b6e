// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient.
package d4;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class l_2 {
    public P2.a_2 o = new P2.a_2();
    public HttpURLConnection f;
    public int c;
    public boolean e;
    public n_2 p = new n_2();

    public c_2 m(HttpURLConnection c) { return new c_2(); }
    public static boolean d(int code) { return code == 408 || code == 429 || code == 502 || code == 503 || code == 504; }
    /**
     * Always returns an empty string without reading the stream, whereas Firebase reads the
     * response text from it.
     */
    public static String f(InputStream in) { return ""; }

    public void b(InputStream a, InputStream b) {
    }

    public void j(boolean b) {
    }

    public void n(Date d) {
    }

    public void i() {
    }

    public void g(c4.d error) {
    }

    public void h() {
    }
}
