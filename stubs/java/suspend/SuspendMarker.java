// Stand-in for Kotlin's CoroutineSingletons.
package suspend;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
