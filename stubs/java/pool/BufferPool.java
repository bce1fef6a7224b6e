// Stand-in for Glide's ArrayPool.
package pool;

public class BufferPool {
    public Object get(int size, Class<?> type) { return null; }

    public void put(Object array) {}
}
