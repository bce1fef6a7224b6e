// Stand-in for Kotlin's Intrinsics.
package k5;

public final class g {
    public static boolean a(Object x, Object y) { return x == null ? y == null : x.equals(y); }

    public static void d(Object o, String name) {
        if (o == null) throw new NullPointerException(name + " must not be null");
    }

    public static void e(Object o, String name) {
        if (o == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
