// Stand-in for Guava's RegularImmutableList.
package collect;

public final class ArrayBackedList extends ProfileStore {
    final Object[] items;

    public ArrayBackedList(Object[] elements, int size) {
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
