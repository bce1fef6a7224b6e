// Stand-in for Kotlin's string concatenation helpers.
package A0;

public final class e_2 {
    public static String g(int value, String prefix) { return prefix + value; }
    public static String f(int a, int b, String prefix, String separator) { return prefix + a + separator + b; }
}
