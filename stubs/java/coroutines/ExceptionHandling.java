// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler helpers.
package coroutines;

public final class ExceptionHandling {
    public static void handle(Object context, Throwable throwable) { }
}
