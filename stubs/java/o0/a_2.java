// Stand-in for androidx.leanback.R.styleable (LeanbackTheme: index 5 = browseRowsFadingEdgeLength).
package o0;

public final class a_2 {
    /**
     * Platform attribute ids only, not leanback's own attributes.
     */
    public static final int[] b = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.fadingEdgeLength};
}
