// Stand-in for Firebase datatransport's EventStore.
package u1;

public interface d {
}
