// Stand-in for a Kotlin coroutine scope.
package scope;

public class DetailScope {
}
