// Stand-in for AndroidX Core's InputContentInfoCompat.InputContentInfoCompatApi25Impl.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInputImpl {
    /**
     * Ignores arguments; AndroidX wraps them.
     */
    public ContentInputImpl(Uri contentUri, ClipDescription description, Uri linkUri) {}
}
