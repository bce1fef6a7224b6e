// Stand-in for AndroidX Core's TypefaceCompatUtil.mmap.
package io;

import android.content.Context;
import android.net.Uri;
import java.nio.MappedByteBuffer;

public final class BufferUtils {
    /**
     * Always null; AndroidX maps the file.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) { return null; }
}
