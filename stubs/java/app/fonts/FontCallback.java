// Stand-in for AndroidX Core's ResourcesCompat.FontCallback.
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
