// Stand-in for Kotlin's Function0.
package functions;

public interface Action0 {
    Object invoke();
}
