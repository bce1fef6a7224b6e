// Stand-in for AppCompat's AppCompatDelegate.Api33Impl.
package localization;

import android.os.LocaleList;

public final class LocaleManagerCompat {
    /**
     * Always null here, while LocaleManager never returns null.
     */
    public static LocaleList getLocales(Object localeManager) { return null; }

    public static void setLocales(Object localeManager, LocaleList locales) {}
}
