// Stand-in for statics that the shrinker placed in this class: emoji metadata reading and ContextCompat.getDrawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import java.nio.MappedByteBuffer;

public final class c_2 {
    public static Object B(MappedByteBuffer buffer) { return null; }

    public static Drawable r(Context context, int id) { return context.getDrawable(id); }
}
