// Stand-in for a Dagger factory's provider fields.
package parts;

public class ProviderSet {
    public Object dataSource, secondSource, thirdSource, fourthSource, config, secondConfig, timeSource;
}
