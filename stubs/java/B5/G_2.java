// Stand-in for OkHttp's ResponseBody.
package B5;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;

public class G_2 implements Closeable {
    public final byte[] bytes;
    public final String contentType;

    public G_2(byte[] bytes, String contentType) { this.bytes = bytes; this.contentType = contentType; }

    /**
     * This stub can be read repeatedly, while OkHttp's string() consumes the body.
     */
    public String i() { return new String(bytes, StandardCharsets.UTF_8); }
    public String string() { return i(); }

    @Override
    public void close() {
    }
}
