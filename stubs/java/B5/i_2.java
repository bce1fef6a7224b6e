// Stand-in for OkHttp's RequestBody under its obfuscated name (code in okhttp3.RequestBody).
package B5;

public class i_2 extends okhttp3.RequestBody {
    public static final i_2 n = new i_2(new byte[0], null);

    public i_2(byte[] bytes, y_2 type) { super(bytes, type); }
}
