// Stand-in for OkHttp's RequestBody.
package B5;

public class i_2 {
    public static final i_2 n = new i_2(new byte[0], null);
    public final byte[] bytes;
    public final y_2 type;

    public i_2(byte[] bytes, y_2 type) { this.bytes = bytes; this.type = type; }
}
