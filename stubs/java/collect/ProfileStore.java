// Stand-in for Guava's ImmutableList.
package collect;

public abstract class ProfileStore extends store.ProfileStore {
    public static ArrayBackedList fromArray(int size, Object[] elements) {
        return new ArrayBackedList(elements, size);
    }
}
