// Stand-in for Glide's ModelCache.
package loader;

public class LoaderCache {
    public LoaderCache(int size) {}
}
