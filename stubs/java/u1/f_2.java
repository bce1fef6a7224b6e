// Stand-in for Firebase datatransport's SQLiteEventStore.Function.
package u1;

public interface f_2 {
    Object apply(Object o);
}
