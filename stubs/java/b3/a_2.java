// Stand-in for Play services' Continuation.
package b3;

public interface a_2 {
    Object b(q_2 task);
}
