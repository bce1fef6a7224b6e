// Stand-in for Dagger's Provider (twin of inject.ValueProvider).
package sources;

public interface DataSource extends inject.ValueProvider {
}
