// Stand-in for AndroidX Collection's LruCache / SimpleArrayMap.
package store;

public class KeyValueStore {
    public Object get(Object key) { return null; }
}
