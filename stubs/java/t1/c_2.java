// Stand-in for Firebase datatransport's WorkScheduler.
package t1;

public class c_2 {
    public void a(n1.i_2 context, int attempt, boolean force) {
    }
}
