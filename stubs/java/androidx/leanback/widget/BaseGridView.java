// Stand-in for androidx.leanback.widget.BaseGridView (a RecyclerView with a selected position).
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseGridView extends RecyclerView {
    int selected;
    public Object childSelectedListener, unhandledKeyListener;

    public BaseGridView(Context c) { super(c); setFocusable(true); freeCross = true; }
    public BaseGridView(Context c, AttributeSet a) { super(c, a); setFocusable(true); freeCross = true; }

    public int getSelectedPosition() { return selected; }
    public void setSelectedPosition(int p) { selected = p; scrollToPosition(p); }
    public void setSelectedPositionSmooth(int p) { setSelectedPosition(p); }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        C0.o0_2 h = M(child);
        if (h != null) selected = h.position;
    }

    @Override
    public void populate() {
        super.populate();
        if (selected >= getChildCount()) selected = 0;
    }

    public void setOnChildSelectedListener(Object l) { childSelectedListener = l; }
    public void setOnUnhandledKeyListener(Object l) { unhandledKeyListener = l; }
    /**
     * These alignment, spacing and focus-order setters are ignored here, whereas the library
     * applies them to the layout.
     */
    public void setWindowAlignment(int a) {}
    public void setWindowAlignmentOffset(int o) {}
    public void setWindowAlignmentOffsetPercent(float p) {}
    public void setItemAlignmentOffset(int o) {}
    public void setItemAlignmentOffsetPercent(float p) {}
    public void setFocusDrawingOrderEnabled(boolean b) {}
    public void setChildrenVisibility(int v) { for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(v); }
    public void setItemSpacing(int s) {}
}
