// Stand-in for Google Play services' RuntimeExecutionException.
package tasks;

public class WrappedExecutionException extends RuntimeException {
}
