// Stand-in for Firebase Remote Config's realtime stream reader.
package d4;

import java.io.InputStream;
import java.net.URLConnection;

public class c_2 {
    public URLConnection b;

    public void b(InputStream in) {
    }
}
