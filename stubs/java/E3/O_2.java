// Stand-in for Guava's ImmutableMultimap builder.
package E3;

public class O_2 {
}
