// Stand-in for AndroidX Core's LocaleListPlatformWrapper.
package locales;

import android.os.LocaleList;

public class PlatformLocaleList {
    public PlatformLocaleList(LocaleList list) {}

    public boolean isEmpty() { return true; }
}
