// Stand-in for AndroidX Core's ContentInfoCompat.Compat.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentView {
    ClipData getClip2();
    int getFlags2();
    int getSource2();
    ContentInfo toContentInfo();
}
