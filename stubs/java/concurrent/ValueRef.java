// Stand-in for a java.lang.ref-style value reference.
package concurrent;

public interface ValueRef {
    Object get();
}
