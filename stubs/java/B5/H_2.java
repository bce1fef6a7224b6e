// Stand-in for OkHttp's Route.
package B5;

public class H_2 {
}
