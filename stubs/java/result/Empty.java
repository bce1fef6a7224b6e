// Stand-in for Kotlin's Unit.
package result;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
