// Stand-in for Play services' OnCompleteListener.
package b3;

public interface c_2 {
    void a(q_2 task);
}
