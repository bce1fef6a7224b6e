// Stand-in for a Kotlin coroutine result callback.
package callback;

public interface ResultCallback {
}
