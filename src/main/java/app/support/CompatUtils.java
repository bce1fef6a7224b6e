/*
 * Static helpers that each wrap a single platform call: comparing locale lists, getting the ICU
 * UTC time zone, building a crypto pattern with zero encrypt and zero skip blocks, and sorting a
 * list in place.
 */
package app.support;

import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.os.LocaleList;

import java.util.ArrayList;

import sorting.Comparators;

public abstract class CompatUtils {

    public static boolean equalsLocaleList(Object obj, LocaleList locales) {
        // Calls LocaleList.equals, so obj may be of any type and anything that is not a locale
        // list compares unequal; locales itself must be non-null.
        return locales.equals(obj);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void sortByComparator(ArrayList list) {
        // Sorts the raw list in place, so every element must suit the shared comparator.
        list.sort(Comparators.DEFAULT_ORDER);
    }
}
