// Stand-in for AndroidX Core's LocaleListCompat.
package locales;

public class LocaleSet {
    /**
     * Wraps null, where AndroidX wraps an empty LocaleList.
     */
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocaleList(null));
    public final PlatformLocaleList list;

    public LocaleSet(PlatformLocaleList list) { this.list = list; }
}
