// Stand-in for AndroidX Core's LocaleListCompat.forLanguageTags.
package localization;

import android.os.LocaleList;

public final class LocaleParser {
    public static LocaleList parse(String tags) { return null; }
}
