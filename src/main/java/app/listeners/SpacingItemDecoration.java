/*
 * Adds 100 pixels of space above a RecyclerView's first item and below its last by setting the
 * offset rectangle for those positions.
 */
package app.listeners;

import C0.V_2;
import C0.k0_2;
import C0.o0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends V_2 {
    // Adds space above the first item and below the last one
    @Override
    public final void a(Rect rect, View view, RecyclerView recyclerView, k0_2 state) {
        o0_2 viewHolder = RecyclerView.M(view);
        // A view without a holder gets -1, which matches neither edge unless the item count is 0.
        int position = viewHolder != null ? viewHolder.c() : -1;
        int itemCount = state.b();
        if (position == 0) {
            rect.top = 100;
        }
        if (position == itemCount - 1) {
            rect.bottom = 100;
        }
    }
}
