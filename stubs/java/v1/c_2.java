// Stand-in for Firebase datatransport's SynchronizationGuard.
package v1;

public interface c_2 {
}
