// Stand-in for AppCompat's AppLocalesStorageHelper.
package common;

import android.content.Context;

public final class LocaleStore {
    public static String readLocales(Context context) { return ""; }
}
