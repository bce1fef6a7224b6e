// Stand-in for Dagger's Provider (factory get()).
package inject;

public interface ValueProvider {
    Object build2();
}
