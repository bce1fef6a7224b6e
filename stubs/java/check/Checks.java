// Stand-in for Kotlin's Intrinsics (twin of checks.NullChecks).
package check;

public class Checks extends checks.NullChecks {
    public static void checkParam(Object value, String name) {}

    public static boolean areEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }
}
