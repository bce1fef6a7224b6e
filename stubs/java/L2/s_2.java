// Stand-in for Guava's Preconditions.
package L2;

public final class s_2 {
    public static <T> T f(T value) { return value; }
}
