// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection.
package v1;

public interface b_2 {
    Object d();
}
