// Stand-in for ExoPlayer's Util (user agent, language normalisation).
package y2;

public class r_2 {
    public static String B(android.content.Context context) {
        return context.getPackageName() + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    /**
     * Unlike ExoPlayer, which also maps three-letter language codes to two-letter ones, this only
     * swaps underscores and lowercases.
     */
    public static String normalizeLanguage(String language) {
        return language == null ? null : language.replace('_', '-').toLowerCase(java.util.Locale.ROOT);
    }
}
