package app.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.f0_2;
import androidx.leanback.widget.g0_2;

import app.player.StreamItem;

/**
 * Card presenter of the home category grid: one focusable text card per category, showing its title.
 */
public final class CategoryCardPresenter extends g0_2 {
    @Override
    public final f0_2 d(ViewGroup parent) {
        TextView card = new TextView(parent.getContext());
        card.setFocusable(true);
        card.setPadding(24, 24, 24, 24);
        return new f0_2(card);
    }

    @Override
    public final void c(f0_2 holder, Object item) {
        ((TextView) holder.a).setText(((StreamItem) item).title);
    }

    @Override
    public final void e(f0_2 holder) {
    }
}
