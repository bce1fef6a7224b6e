// Stand-in for AppCompat's AppCompatDelegate statics.
package localization;

import collections.RefSet;
import locales.LocaleSet;

public class LocaleDelegate {
    public static RefSet activeDelegates = new RefSet();
    public static LocaleSet requestedLocales;
    public static boolean localesSynced;
}
