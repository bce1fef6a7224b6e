// Stand-in for AndroidX Core's FontsContractCompat.FontInfo.
package app.fonts;

import android.net.Uri;

public class FontInfo {
    public int resultCode;
    public Uri authority;
}
