// Stand-in for a leanback focus-change listener of a card view (merged library listener).
package androidx.leanback.widget;

import android.view.View;

public class n0_2 implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public n0_2(Object owner, int kind) { this.owner = owner; this.kind = kind; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {}
}
