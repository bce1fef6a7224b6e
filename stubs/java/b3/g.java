// Stand-in for Play services' SuccessContinuation.
package b3;

public interface g {
    q_2 f(Object result);
}
