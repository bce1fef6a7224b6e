// Stand-in for Glide's LruCache of model loaders.
package loader;

public class TimedCache {
    public TimedCache(long size) {}
}
