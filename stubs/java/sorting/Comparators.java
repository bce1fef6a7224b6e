// Stand-in for Kotlin's NaturalOrderComparator.
package sorting;

import java.util.Comparator;

public final class Comparators {
    public static final Comparator DEFAULT_ORDER = Comparator.naturalOrder();
}
