// Stand-in for AndroidX ContentInfoCompat's platform helper (ContentInfo.Builder on API 31+).
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) { return new ContentInfo.Builder(clip, source); }
    public static void setExtras(ContentInfo.Builder b, Bundle extras) { b.setExtras(extras); }
    public static void setLinkUri(ContentInfo.Builder b, Uri uri) { b.setLinkUri(uri); }
    public static void setFlags(ContentInfo.Builder b, int flags) { b.setFlags(flags); }
}
