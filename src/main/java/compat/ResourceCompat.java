/*
 * Static wrappers over Context resource look-ups. getFont returns Typeface.DEFAULT whenever the
 * look-up throws a RuntimeException, such as Resources.NotFoundException for an unknown id.
 */
package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Resource look-ups of the player screens (drawables, bundled fonts). */
public final class ResourceCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Typeface getFont(Context context, int id) {
        try {
            return context.getResources().getFont(id);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
