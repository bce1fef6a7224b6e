// Stand-in for Firebase datatransport's SynchronizationException.
package v1;

public class a_2 extends RuntimeException {
}
