// Stand-in for Guava's ImmutableMultimap.
package E3;

import java.util.Map;

public class P_2 {
    public Map m;
    public O_2 o;
}
