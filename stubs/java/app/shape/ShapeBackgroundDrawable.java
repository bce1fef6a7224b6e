// Stand-in for Material's MaterialShapeDrawable.
package app.shape;

import android.graphics.drawable.Drawable;

public abstract class ShapeBackgroundDrawable extends Drawable {
    public ShapeState state;
    public boolean dirty;
}
