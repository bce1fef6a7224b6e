// Stand-in for Guava's multimap backing map.
package E3;

import java.util.HashMap;

public class u_2 extends HashMap<Object, Object> {
}
