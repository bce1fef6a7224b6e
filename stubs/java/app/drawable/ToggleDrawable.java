// Stand-in for a library drawable with an active state.
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class ToggleDrawable extends Drawable {
    public void setActive(boolean active) {}
}
