// Stand-in for Kotlin's Intrinsics.checkNotNull (twin of checks.NullChecks).
package app.lang;

public class Preconditions extends checks.NullChecks {
    public static void checkNotNull(Object value) {}
}
