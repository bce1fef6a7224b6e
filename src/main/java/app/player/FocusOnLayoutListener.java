package app.player;

import android.view.View;
import android.view.ViewTreeObserver;

/** Gives focus to a view once its dialog has been laid out, then stops listening. */
public final class FocusOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View root;
    public final View target;
    public final int kind;

    public FocusOnLayoutListener(View root, View target, int kind) {
        this.root = root;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        target.requestFocus();
    }
}
