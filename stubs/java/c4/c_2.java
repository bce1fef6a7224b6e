// Stand-in for Firebase Remote Config's client exception.
package c4;

public class c_2 extends d {
    public c_2(String message, Throwable cause) { super(message, cause); }
}
