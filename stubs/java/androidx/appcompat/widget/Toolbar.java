// Stand-in for androidx.appcompat.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FrameLayout here, with no title, navigation or menu.
 */
public class Toolbar extends android.widget.FrameLayout {
    public m.U0_2 U;

    public Toolbar(Context c) { super(c); }
    public Toolbar(Context c, AttributeSet a) { super(c, a); }
}
