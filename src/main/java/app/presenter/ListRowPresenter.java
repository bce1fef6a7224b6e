/*
 * Builds and binds rows that show a horizontal grid of items, optionally wrapped in a header
 * container. d creates the row view, its W_2 holder, the V_2 item adapter, the focus highlight and
 * the grid callbacks. It returns either that holder or an m0_2 wrapping it, and getRowViewHolder
 * unwraps both shapes for the other methods. c gives the grid a T_2 row's items and e undoes that.
 * The update methods derive activation, grid padding and header visibility from the holder's h and
 * g flags, using three static paddings loaded once and shared by all instances.
 */
package app.presenter;

import app.header.HeaderPresenter;

import C0.o0_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.m_2;
import androidx.leanback.widget.B0_2;
import androidx.leanback.widget.C0_2;
import androidx.leanback.widget.D_2;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.P_2;
import androidx.leanback.widget.S_2;
import androidx.leanback.widget.T_2;
import androidx.leanback.widget.U_2;
import androidx.leanback.widget.V_2;
import androidx.leanback.widget.W_2;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.f0_2;
import androidx.leanback.widget.g0_2;
import androidx.leanback.widget.j0_2;
import androidx.leanback.widget.k0_2;
import androidx.leanback.widget.l0_2;
import androidx.leanback.widget.m0_2;

import com.selveria.Functions;
import com.selveria.R;

import java.util.HashMap;

public final class ListRowPresenter extends g0_2 {
    /**
     * d loads these from dimension resources and all instances share them; paddingTopDefault equal
     * to zero also means not yet loaded, so a zero resource value leads to a reload on every d
     * call.
     */
    public static int collapsedPaddingBottom;
    public static int expandedPaddingBottom;
    public static int paddingTopDefault;
    public final String rowName;
    public final int numRows;
    public boolean selectEffectEnabled;
    public final boolean keepChildForeground;
    public final boolean shadowEnabled;
    public final HashMap map;
    public final int focusZoom;
    public l0_2 rowShadowHelper;
    public S_2 shadowOverlayWrapper;
    public C0_2 shadowOverlayHelper;
    public int selectedAlignment;
    /**
     * -1 means not yet read; the first d call reads it from a styled attribute, and later rows
     * reuse the stored value.
     */
    public int fadingEdgeLength;
    public boolean overlayEnabled;

    /**
     * d returns either the plain W_2 or an m0_2 wrapping it, so every method that takes an f0_2
     * unwraps it here first.
     */
    public static W_2 getRowViewHolder(f0_2 holder) {
        if (holder instanceof m0_2) {
            return ((m0_2) holder).b;
        }
        return (W_2) holder;
    }

    /**
     * With a null view, l.a receives a null item when selected is true and l is set; otherwise,
     * only when g is set, the view's holder is looked up and its w is passed along with d. Nothing
     * is passed when selected is false.
     */
    public static void dispatchItemSelected(W_2 rowHolder, View view, boolean selected) {
        if (view == null) {
            if (selected && rowHolder.l != null) {
                rowHolder.l.a(null, rowHolder.d);
                return;
            }
            return;
        }
        if (rowHolder.g) {
            P_2 itemHolder = (P_2) rowHolder.m.L(view);
            if (!selected || rowHolder.l == null) {
                return;
            }
            rowHolder.l.a(itemHolder.w, rowHolder.d);
        }
    }

    public static void updateSelectedChild(W_2 rowHolder) {
        // Runs only when both h and g are set; a selected position with no attached holder leads
        // to a null view.
        if (rowHolder.h && rowHolder.g) {
            HorizontalGridView horizontalGridView = rowHolder.m;
            o0_2 selectedHolder = (P_2) horizontalGridView.I(horizontalGridView.getSelectedPosition(), false);
            dispatchItemSelected(rowHolder, selectedHolder == null ? null : selectedHolder.a, false);
        }
    }

    @Override
    public final void c(f0_2 holder, Object item) {
        W_2 rowHolder = getRowViewHolder(holder);
        // e and d are stored before the cast below, so an item that is not a T_2 leaves them set
        // and then throws ClassCastException.
        rowHolder.e = item;
        rowHolder.d = item instanceof T_2 ? (T_2) item : null;
        k0_2 headerHolder = rowHolder.c;
        if (headerHolder != null && rowHolder.d != null) {
            this.rowShadowHelper.c(headerHolder, item);
        }
        T_2 row = (T_2) item;
        V_2 itemAdapter = rowHolder.n;
        itemAdapter.r(row.b);
        HorizontalGridView horizontalGridView = rowHolder.m;
        horizontalGridView.setAdapter(itemAdapter);
        horizontalGridView.setContentDescription(row.a.k);
        if (item instanceof T_2) {
            m_2 header = ((T_2) item).a;
        }
    }

    @Override
    public final void e(f0_2 holder) {
        W_2 rowHolder = getRowViewHolder(holder);
        // Reverses c: the grid drops its adapter, the adapter drops its items, the holder c goes
        // through rowShadowHelper.e, and d and e are cleared.
        rowHolder.m.setAdapter(null);
        rowHolder.n.r(null);
        k0_2 headerHolder = rowHolder.c;
        if (headerHolder != null) {
            this.rowShadowHelper.e(headerHolder);
        }
        rowHolder.d = null;
        rowHolder.e = null;
    }

    @Override
    public final f0_2 d(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (paddingTopDefault == 0) {
            paddingTopDefault = context.getResources().getDimensionPixelSize(R.dimen.row_selected_padding_top);
            expandedPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.row_expanded_padding_bottom);
            collapsedPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.row_collapsed_padding_bottom);
        }
        // lb_list_row is inflated into the row view, which keeps its row_content grid;
        // FOCUS_AFTER_DESCENDANTS lets the row take focus only when no child does.
        X_2 rowView = new X_2(viewGroup.getContext(), null, 0);
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lb_list_row, rowView);
        rowView.b = (HorizontalGridView) rowView.findViewById(R.id.row_content);
        rowView.b.setHasFixedSize(false);
        rowView.setOrientation(LinearLayout.VERTICAL);
        rowView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        HorizontalGridView gridView = rowView.getGridView();
        if (this.fadingEdgeLength < 0) {
            TypedArray styledAttributes = gridView.getContext().obtainStyledAttributes(o0.a_2.b);
            this.fadingEdgeLength = (int) styledAttributes.getDimension(5, 0.0f);
            styledAttributes.recycle();
        }
        gridView.setFadingLeftEdgeLength(this.fadingEdgeLength);
        W_2 rowHolder = new W_2(rowView, rowView.getGridView());
        // i stays false while the holder is built and becomes true after the header wrapping; the
        // check before returning throws RuntimeException if it is still false.
        rowHolder.i = false;
        f0_2 result;
        l0_2 headerPresenter = this.rowShadowHelper;
        // With a rowShadowHelper, the result is an m0_2 around a j0_2 container that has
        // lb_row_container inflated into it; the holder that rowShadowHelper.d creates for the row
        // view is stored in c, which c, e, f, g and the update methods read.
        if (headerPresenter != null) {
            j0_2 headerView = new j0_2(viewGroup.getContext(), null, 0);
            headerView.l = true;
            headerView.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lb_row_container, headerView);
            headerView.b = (ViewGroup) headerView.findViewById(R.id.lb_row_container_header_dock);
            headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            l0_2 headerPresenter2 = this.rowShadowHelper;
            if (headerPresenter2 != null) {
                rowHolder.c = (k0_2) headerPresenter2.d(rowView);
            }
            result = new m0_2(headerView, rowHolder);
        } else {
            result = rowHolder;
        }
        rowHolder.i = true;
        // Turning off clipping on the row and its container lets children, such as items scaled by
        // the focus highlight, draw past their parent's bounds.
        rowView.setClipChildren(false);
        f0_2 containerHolder = rowHolder.b;
        if (containerHolder != null) {
            ((ViewGroup) containerHolder.a).setClipChildren(false);
        }
        Context context2 = rowView.getContext();
        if (this.shadowOverlayHelper == null) {
            // Built once per presenter, on the first d call. The builder combines overlayEnabled
            // and shadowEnabled with two flags from r0.a_2.a for this context, and the S_2 wrapper
            // exists only when the helper's d_2 is set, so the adapter may get null.
            B0_2 builder = new B0_2();
            builder.b = this.overlayEnabled;
            builder.a = !r0.a_2.a(context2).b && this.shadowEnabled;
            builder.c = !r0.a_2.a(context2).a;
            builder.d = D_2.b;
            C0_2 helper = builder.a(context2);
            this.shadowOverlayHelper = helper;
            if (helper.d_2) {
                this.shadowOverlayWrapper = new S_2(helper, 0);
            }
        }
        rowHolder.n = new V_2(this, rowHolder);
        V_2 itemAdapter = rowHolder.n;
        itemAdapter.e = this.shadowOverlayWrapper;
        // Helper type 2 switches the grid to layout mode 1, ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS.
        if (this.shadowOverlayHelper.a == 2) {
            rowHolder.m.setLayoutMode(1);
        }
        // focusZoom is fixed at 2 by the constructor, so the else branch runs. Its check accepts 1
        // to 4 there, because 0 takes the other branch, and any other value throws
        // IllegalArgumentException.
        if (this.focusZoom == 0) {
            itemAdapter.g = null;
        } else {
            B1.d focusHighlight = new B1.d(2);
            int zoom = this.focusZoom;
            if (zoom != 0 && zoom != 1 && zoom != 2 && zoom != 3 && zoom != 4) {
                throw new IllegalArgumentException("Unhandled zoom index");
            }
            focusHighlight.b = zoom;
            itemAdapter.g = focusHighlight;
        }
        // Focus drawing order is on unless the helper type is 3; one U_2 built with this presenter
        // and the holder handles child selection, and another built with the holder alone handles
        // unhandled keys.
        rowHolder.m.setFocusDrawingOrderEnabled(this.shadowOverlayHelper.a != 3);
        rowHolder.m.setOnChildSelectedListener(new U_2(this, rowHolder));
        rowHolder.m.setOnUnhandledKeyListener(new U_2(rowHolder));
        rowHolder.m.setNumRows(this.numRows);
        Functions.currentSection.contains("cast");
        this.rowName.contains("cast");
        this.rowName.toLowerCase().contains("Cast");
        if (!rowHolder.i) {
            throw new RuntimeException("super.initializeRowViewHolder() must be called");
        }
        return result;
    }

    @Override
    public final void f(f0_2 holder) {
        W_2 rowHolder = getRowViewHolder(holder);
        if (rowHolder.c != null) {
            this.rowShadowHelper.getClass();
        }
    }

    @Override
    public final void g(f0_2 holder) {
        W_2 rowHolder = getRowViewHolder(holder);
        f0_2 headerHolder = rowHolder.c;
        if (headerHolder != null) {
            this.rowShadowHelper.getClass();
            g0_2.b(headerHolder.a);
        }
        g0_2.b(rowHolder.a);
    }

    public final void setAlphaFactor(f0_2 holder, float alpha) {
        W_2 rowHolder = getRowViewHolder(holder);
        // The alpha is kept on the holder even when selectEffectEnabled is false;
        // rowShadowHelper.h receives the stored value rather than the argument.
        rowHolder.j = alpha;
        if (this.selectEffectEnabled) {
            rowHolder.k.a(alpha);
            k0_2 headerHolder = rowHolder.c;
            if (headerHolder != null) {
                this.rowShadowHelper.h(headerHolder, rowHolder.j);
            }
        }
        ViewGroup viewGroup = rowHolder.m;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            viewGroup.getChildAt(index);
        }
    }

    public final void updateActivation(W_2 rowHolder, View view) {
        // Mode 1 sets f from h, mode 2 from g, and mode 3 from both; for example, mode 3 with h
        // true and g false gives 2 and deactivates the view. Other modes keep the previous f, and
        // an f other than 1 or 2 leaves the view's activation unchanged.
        int mode = this.selectedAlignment;
        if (mode == 1) {
            rowHolder.f = !rowHolder.h ? 2 : 1;
        } else if (mode == 2) {
            rowHolder.f = !rowHolder.g ? 2 : 1;
        } else if (mode == 3) {
            rowHolder.f = (rowHolder.h && rowHolder.g) ? 1 : 2;
        }
        int activation = rowHolder.f;
        if (activation == 1) {
            view.setActivated(true);
        } else if (activation == 2) {
            view.setActivated(false);
        }
    }

    public final void updatePadding(W_2 rowHolder) {
        int top = 0;
        int bottom;
        // With h set, the top padding is the expanded or o padding minus the header view's bottom
        // padding and text descent: expandedPaddingBottom 40, header padding 6 and descent 4 give
        // a top of 30, with collapsedPaddingBottom at the bottom.
        if (rowHolder.h) {
            f0_2 headerHolder = rowHolder.c;
            if (headerHolder != null) {
                l0_2 headerPresenter = this.rowShadowHelper;
                View view = headerHolder.a;
                if (headerPresenter != null) {
                    top = view.getPaddingBottom();
                    if (view instanceof TextView) {
                        // measure the header text with the presenter's paint to include its descent
                        TextView textView = (TextView) view;
                        Paint paint = headerPresenter.b;
                        // The shared paint is matched to the header's size and typeface before
                        // measuring, so the descent fits the text as it is drawn.
                        if (paint.getTextSize() != textView.getTextSize()) {
                            paint.setTextSize(textView.getTextSize());
                        }
                        if (paint.getTypeface() != textView.getTypeface()) {
                            paint.setTypeface(textView.getTypeface());
                        }
                        top += (int) paint.descent();
                    }
                } else {
                    top = view.getPaddingBottom();
                }
            }
            top = (rowHolder.g ? expandedPaddingBottom : rowHolder.o) - top;
            bottom = collapsedPaddingBottom;
        } else {
            // Without h, an expanded row gets paddingTopDefault at the bottom and that value minus
            // p at the top; a collapsed row gets p at the bottom and 0 at the top, while q and r
            // always give the sides.
            boolean expanded = rowHolder.g;
            int paddingBottom = rowHolder.p;
            if (expanded) {
                bottom = paddingTopDefault;
                top = bottom - paddingBottom;
            } else {
                bottom = paddingBottom;
            }
        }
        rowHolder.m.setPadding(rowHolder.q, top, rowHolder.r, bottom);
    }

    public final void updateTitleVisibility(W_2 rowHolder) {
        // Needs both a rowShadowHelper and a holder c; the container's dock is VISIBLE when h is
        // set and GONE otherwise.
        if (this.rowShadowHelper != null && rowHolder.c != null) {
            j0_2 headerView = (j0_2) rowHolder.b.a;
            int visibility = rowHolder.h ? View.VISIBLE : View.GONE;
            headerView.b.setVisibility(visibility);
        }
    }

    public ListRowPresenter() {
        // Once construction ends, rowShadowHelper is a HeaderPresenter and overlayEnabled is
        // false, and d reads both when it builds rows and the overlay helper.
        this.rowShadowHelper = new l0_2();
        this.selectEffectEnabled = true;
        this.selectedAlignment = 1;
        this.rowShadowHelper.c = true;
        this.numRows = 1;
        this.overlayEnabled = true;
        this.fadingEdgeLength = -1;
        this.shadowEnabled = true;
        this.keepChildForeground = true;
        this.map = new HashMap();
        this.focusZoom = 2;
        this.rowName = "";
        this.overlayEnabled = false;
        this.rowShadowHelper = new HeaderPresenter();
    }
}
