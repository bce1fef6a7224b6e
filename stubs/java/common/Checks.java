// Stand-in for Google Play services' Preconditions.
package common;

public final class Checks {
    public static void checkNotNull(Object value) {}
}
