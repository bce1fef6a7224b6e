// Stand-in for AndroidX Core's TypefaceCompat.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import app.fonts.FontInfo;

public class TypefaceLoader {
    public static final TypefaceLoader impl = new TypefaceLoader();

    /**
     * Always null, where TypefaceCompat builds a typeface.
     */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) { return null; }
}
