// Stand-in for Firebase's Provider.
package app.inject;

public interface ValueFuture {
    Object get();
}
