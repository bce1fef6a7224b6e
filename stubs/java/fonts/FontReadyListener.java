// Stand-in for AndroidX Core's ResourcesCompat.FontCallback.
package fonts;

import android.graphics.Typeface;

public interface FontReadyListener {
    void onFontLoaded(Typeface typeface);
}
