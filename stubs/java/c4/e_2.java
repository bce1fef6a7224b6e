// Stand-in for Firebase Remote Config's fetch-throttled exception.
package c4;

public class e_2 extends d {
    public e_2(String message) { super(message, null); }
}
