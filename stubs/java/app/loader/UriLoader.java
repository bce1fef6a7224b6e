// Stand-in for a library URI loader.
package app.loader;

import android.net.Uri;

public class UriLoader {
    public boolean loading;

    public void load(Uri uri) { }
}
