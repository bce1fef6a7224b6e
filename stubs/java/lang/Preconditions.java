// Stand-in for Kotlin's Intrinsics.checkNotNullParameter.
package lang;

public final class Preconditions {
    public static void checkNotNull(Object value, String name) { }
}
