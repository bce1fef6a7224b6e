// Stand-in for androidx.drawerlayout.widget.DrawerLayout: children with a side gravity are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Opening just shows the drawer and raises it, with no slide, scrim or drawer listeners, unlike
 * the library.
 */
public class DrawerLayout extends FrameLayout {
    public boolean A;

    public DrawerLayout(Context c) { super(c); }
    public DrawerLayout(Context c, AttributeSet a) { super(c, a); }

    int side(View v) {
        android.view.ViewGroup.LayoutParams p = v.getLayoutParams();
        int g = p instanceof LayoutParams ? Math.max(((LayoutParams) p).gravity, 0) : 0; // unset (-1): the content
        return Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) != 0) getChildAt(i).setVisibility(GONE);
    }

    public final View e(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) == want) return getChildAt(i);
        return null;
    }

    public static String j(int gravity) {
        return (gravity & Gravity.LEFT) == Gravity.LEFT ? "LEFT" : (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    public final void o(View drawer) { drawer.setVisibility(VISIBLE); drawer.bringToFront(); }
    public final void c(View drawer) { drawer.setVisibility(GONE); }
    public final void b() { for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) != 0) c(getChildAt(i)); }
    /**
     * Always 0, the unlocked mode; no lock mode is kept here.
     */
    public final int h(View drawer) { return 0; }
}
