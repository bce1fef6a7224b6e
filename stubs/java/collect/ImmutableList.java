// Stand-in for Guava's ImmutableList, in package collect: under com.google.common.collect it would shadow the Guava that Robolectric runs on.
package collect;

import java.util.Collection;

public abstract class ImmutableList extends java.util.AbstractList {
    public static RegularImmutableList asImmutableList(int size, Object[] elements) {
        return new RegularImmutableList(elements, size);
    }

    public static ImmutableList copyOf(Collection<?> values) {
        return new RegularImmutableList(values.toArray(), values.size());
    }
}
