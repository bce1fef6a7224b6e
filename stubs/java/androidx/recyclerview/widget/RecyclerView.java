// Stand-in for androidx.recyclerview.widget.RecyclerView: a simple list/grid that creates and binds one view holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * Unlike the library RecyclerView, which keeps only the visible items attached and recycles their
 * views, this stub attaches one view per adapter item and measures and places them itself in rows
 * of span cells; a LayoutManager contributes only its orientation and span.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public Adapter adapter;
    public LayoutManager layout;
    public boolean C = true;
    public int orientation = 1, span = 1;
    final ArrayList<C0.V_2> decorations = new ArrayList<>();
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    int contentMain, pendingPosition = -1;
    float lastTouch;
    public boolean freeCross;
    boolean dragging;

    public RecyclerView(Context c) { super(c); init(); }
    public RecyclerView(Context c, AttributeSet a) { super(c, a); init(); orientation = a.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 1); }
    public RecyclerView(Context c, AttributeSet a, int s) { super(c, a, s); init(); }

    void init() {
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setClipToPadding(true);
    }

    public static class LayoutManager {
        public int orientation = 1, span = 1;
    }

    // Stand-in for RecyclerView.ViewHolder (C0.o0_2 is its obfuscated name).
    public static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /**
         * All three return the position set by the last populate; in the library, layout and
         * adapter positions can differ while updates are pending.
         */
        public final int getLayoutPosition() { return position; }
        public final int getAdapterPosition() { return position; }
        public final int getBindingAdapterPosition() { return position; }
    }

    // Stand-in for RecyclerView.Adapter (C0.N_2 is its obfuscated name).
    public abstract static class Adapter {
        public final C0.O_2 updater = new C0.O_2(this);
        public final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract int getItemCount();
        public abstract void onBindViewHolder(ViewHolder holder, int position);
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public int getItemViewType(int position) { return 0; }
        public long getItemId(int position) { return -1; }
        /**
         * Ignored here; the library records the stable-ids flag.
         */
        public void setHasStableIds(boolean b) {}

        /**
         * Every change notice, including the item and range ones below, rebuilds the whole list
         * through populate, where the library dispatches the specific change to its observers.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView v : new ArrayList<>(views)) v.populate();
        }
        public final void notifyItemChanged(int position) { notifyDataSetChanged(); }
        public final void notifyItemRangeChanged(int start, int count) { notifyDataSetChanged(); }
        public final void notifyItemInserted(int position) { notifyDataSetChanged(); }
        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }
        public final void notifyItemMoved(int from, int to) { notifyDataSetChanged(); }
    }

    // Stand-in for RecyclerView.AdapterDataObservable, the adapter's observer list (C0.O_2 is its obfuscated name).
    public static class AdapterDataObservable {
        final Adapter adapter;

        public AdapterDataObservable(Adapter adapter) { this.adapter = adapter; }

        public final void notifyChanged(Object payload, int start, int count) { adapter.notifyDataSetChanged(); }
        public final void notifyState(Object payload, int start, int count) { adapter.notifyDataSetChanged(); }
        public final void notifyMove(int from, int to) { adapter.notifyDataSetChanged(); }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public ViewHolder holder;
        public LayoutParams(Context c, AttributeSet a) { super(c, a); }
        public LayoutParams(int w, int h) { super(w, h); }
        public LayoutParams(ViewGroup.LayoutParams p) { super(p); }
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.views.remove(this);
        adapter = a;
        if (a != null) a.views.add(this);
        populate();
    }

    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager lm) {
        layout = lm;
        if (lm != null) { orientation = lm.orientation; span = Math.max(1, lm.span); }
        requestLayout();
    }

    /**
     * Both are ignored in this stub: no item animations run, and the fixed-size hint has no
     * effect.
     */
    public void setItemAnimator(Object animator) {}
    public void setHasFixedSize(boolean b) {}
    public final void i(C0.V_2 decoration) { decorations.add(decoration); requestLayout(); }
    public final void i0(int position) { scrollToPosition(position); }
    public final String B() { return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext(); }
    /**
     * Jumps without animation, unlike the library's smooth scroll.
     */
    public void smoothScrollToPosition(int position) { scrollToPosition(position); }

    /**
     * The library hands this to its LayoutManager; here the target is kept and, once layout is
     * done, the list is scrolled so that item's leading edge sits at the padding, then clamped to
     * the content.
     */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (!isLayoutRequested()) applyPending();
        else requestLayout();
    }

    public final C0.o0_2 H(int position) { return I(position, false); }

    public final C0.o0_2 I(int position, boolean ignored) {
        for (ViewHolder h : holders) if (h.position == position && h instanceof C0.o0_2) return (C0.o0_2) h;
        return null;
    }

    public final C0.o0_2 L(View child) { return M(child); }

    public static C0.o0_2 M(View child) {
        ViewGroup.LayoutParams p = child == null ? null : child.getLayoutParams();
        if (p instanceof LayoutParams && ((LayoutParams) p).holder instanceof C0.o0_2) return (C0.o0_2) ((LayoutParams) p).holder;
        return null;
    }

    /**
     * Drops all child views and holders, then creates and binds a new holder for every position;
     * nothing is reused, unlike the library's view recycling.
     */
    public void populate() {
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            int n = adapter.getItemCount();
            for (int p = 0; p < n; p++) {
                ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(p));
                h.position = p;
                adapter.onBindViewHolder(h, p);
                ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
                LayoutParams rlp = lp == null ? new LayoutParams(-2, -2) : lp instanceof LayoutParams ? (LayoutParams) lp : new LayoutParams(lp);
                rlp.holder = h;
                if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
                addView(h.itemView, rlp);
                holders.add(h);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override protected LayoutParams generateDefaultLayoutParams() { return new LayoutParams(-2, -2); }
    @Override public LayoutParams generateLayoutParams(AttributeSet a) { return new LayoutParams(getContext(), a); }
    @Override protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }
    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    Rect offsets(View child) {
        Rect r = new Rect(), t = new Rect();
        C0.k0_2 state = new C0.k0_2();
        state.count = adapter == null ? 0 : adapter.getItemCount();
        for (C0.V_2 d : decorations) { t.setEmpty(); d.a(t, child, this, state); r.left += t.left; r.top += t.top; r.right += t.right; r.bottom += t.bottom; }
        return r;
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        boolean vert = orientation == 1;
        int crossSpec = vert ? wSpec : hSpec, mainSpec = vert ? hSpec : wSpec;
        int crossPad = vert ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vert ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec), crossSize = MeasureSpec.getSize(crossSpec);
        int mainMode = MeasureSpec.getMode(mainSpec), mainSize = MeasureSpec.getSize(mainSpec);
        int cell = crossMode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, crossSize - crossPad) / span;
        int cellMode = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : crossMode == MeasureSpec.AT_MOST ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
        int maxCross = 0, total = 0, rowMain = 0, n = getChildCount();
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect o = offsets(c);
            int cm = vert ? lp.leftMargin + lp.rightMargin + o.left + o.right : lp.topMargin + lp.bottomMargin + o.top + o.bottom;
            int mm = vert ? lp.topMargin + lp.bottomMargin + o.top + o.bottom : lp.leftMargin + lp.rightMargin + o.left + o.right;
            int cs = freeCross && span > 1 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, cellMode), cm, vert ? lp.width : lp.height);
            int ml = vert ? lp.height : lp.width;
            int ms = ml >= 0 ? MeasureSpec.makeMeasureSpec(ml, MeasureSpec.EXACTLY)
                    : ml == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - mainPad - mm), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vert) c.measure(cs, ms); else c.measure(ms, cs);
            maxCross = Math.max(maxCross, (vert ? c.getMeasuredWidth() : c.getMeasuredHeight()) + cm);
            rowMain = Math.max(rowMain, (vert ? c.getMeasuredHeight() : c.getMeasuredWidth()) + mm);
            if (i % span == span - 1 || i == n - 1) { total += rowMain; rowMain = 0; }
        }
        contentMain = total + mainPad;
        int crossWant = maxCross * span + crossPad, mainWant = contentMain;
        int w = resolveSize(vert ? crossWant : mainWant, wSpec), h = resolveSize(vert ? mainWant : crossWant, hSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vert = orientation == 1;
        int n = getChildCount(), main = vert ? getPaddingTop() : getPaddingLeft(), rowMain = 0;
        int crossStart = vert ? getPaddingLeft() : getPaddingTop();
        int cell = ((vert ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom())) / span;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect o = offsets(c);
            int cross = crossStart + (i % span) * cell;
            int x = vert ? cross + lp.leftMargin + o.left : main + lp.leftMargin + o.left;
            int y = vert ? main + lp.topMargin + o.top : cross + lp.topMargin + o.top;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            rowMain = Math.max(rowMain, vert ? c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + o.top + o.bottom
                    : c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + o.left + o.right);
            if (i % span == span - 1 || i == n - 1) { main += rowMain; rowMain = 0; }
        }
        applyPending();
        clampScroll();
    }

    void applyPending() {
        if (pendingPosition < 0) return;
        int p = pendingPosition;
        pendingPosition = -1;
        for (ViewHolder h : holders) {
            if (h.position == p) {
                View v = h.itemView;
                if (orientation == 1) scrollTo(getScrollX(), v.getTop() - getPaddingTop()); else scrollTo(v.getLeft() - getPaddingLeft(), getScrollY());
                clampScroll();
                return;
            }
        }
    }

    void clampScroll() {
        int view = orientation == 1 ? getHeight() : getWidth();
        int max = Math.max(0, contentMain - view);
        if (orientation == 1) scrollTo(0, Math.max(0, Math.min(getScrollY(), max)));
        else scrollTo(Math.max(0, Math.min(getScrollX(), max)), 0);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (orientation == 1) {
            int top = child.getTop() - getPaddingTop(), bottom = child.getBottom() + getPaddingBottom() - getHeight();
            if (top < getScrollY()) scrollTo(0, top); else if (bottom > getScrollY()) scrollTo(0, bottom);
        } else {
            int left = child.getLeft() - getPaddingLeft(), right = child.getRight() + getPaddingRight() - getWidth();
            if (left < getScrollX()) scrollTo(left, 0); else if (right > getScrollX()) scrollTo(right, 0);
        }
        clampScroll();
    }

    float touchPos(MotionEvent e) { return orientation == 1 ? e.getY() : e.getX(); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) { lastTouch = touchPos(e); dragging = false; }
        else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(touchPos(e) - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
        return dragging;
    }

    /**
     * Drag scrolling follows the finger only; there is no fling, and the event is always consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int d = (int) (lastTouch - touchPos(e));
            lastTouch = touchPos(e);
            if (orientation == 1) scrollBy(0, d); else scrollBy(d, 0);
            clampScroll();
        } else if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastTouch = touchPos(e);
        return true;
    }
}
