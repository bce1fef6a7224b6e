// Stand-in for AndroidX Collection's ArraySet iterator.
package collections;

import java.util.Iterator;

public class RefSetIterator implements Iterator<Object> {
    public RefSetIterator(RefSet set) {}

    @Override
    public boolean hasNext() { return false; }

    @Override
    public Object next() { return null; }
}
