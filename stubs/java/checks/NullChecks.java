// Stand-in for Kotlin's Intrinsics.
package checks;

public class NullChecks {
    /**
     * Never throws on null, unlike Kotlin's.
     */
    public static void checkParameter(Object value, String name) {}

    public static void trimStackTrace(Throwable t, String className) {}
}
