// Stand-in for Guava's RegularImmutableList (package collect, as ImmutableList).
package collect;

public final class RegularImmutableList extends ImmutableList {
    final Object[] items;

    public RegularImmutableList(Object[] elements, int size) {
        // Always copies the array, where Guava wraps a full-length array without copying it.
        items = java.util.Arrays.copyOf(elements, size);
    }

    @Override
    public Object get(int i) {
        return items[i];
    }

    @Override
    public int size() {
        return items.length;
    }
}
