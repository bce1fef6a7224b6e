// Stand-in for Glide's HttpGlideUrlLoader.
package loader;

public class DelegatingLoader implements Loader {
    public DelegatingLoader(LoaderCache cache, int kind) {}
}
