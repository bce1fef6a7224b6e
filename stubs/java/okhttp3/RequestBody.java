// Stand-in for OkHttp's RequestBody (B5.i_2 is its obfuscated name).
package okhttp3;

import java.nio.charset.StandardCharsets;

public class RequestBody {
    public final byte[] bytes;
    public final B5.y_2 type;

    public RequestBody(byte[] bytes, B5.y_2 type) { this.bytes = bytes; this.type = type; }

    public static RequestBody create(String content, B5.y_2 type) { return new RequestBody(content.getBytes(StandardCharsets.UTF_8), type); }
}
