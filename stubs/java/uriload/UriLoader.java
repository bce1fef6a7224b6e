// Stand-in for Glide's UriLoader.
package uriload;

import loader.Loader;

public class UriLoader implements Loader {
    public UriLoader(Object factory) {}
}
