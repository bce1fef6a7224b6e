// Stand-in for Firebase Remote Config's server exception.
package c4;

public class f_2 extends d {
    public final int code;

    public f_2(String message, int code, int kind) { super(message, null); this.code = code; }
}
