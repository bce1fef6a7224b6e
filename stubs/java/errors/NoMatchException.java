// Stand-in for Kotlin's NoWhenBranchMatchedException.
package errors;

public class NoMatchException extends RuntimeException {
}
