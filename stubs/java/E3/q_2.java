// Stand-in for Guava's multimap builder base.
package E3;

import java.util.HashMap;
import java.util.Map;

public class q_2 {
    public Map e() { return new HashMap(); }
    public static void c(Object key, Object value) { }
}
