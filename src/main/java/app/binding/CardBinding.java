package app.binding;

import android.view.View;

/** View binding of a poster card (root, background, info label, title). */
public final class CardBinding {
    public final View root;
    public final View background;
    public final View infoText;
    public final View titleText;
    public final int kind;

    public CardBinding(View root, View background, View infoText, View titleText, int kind) {
        this.root = root;
        this.background = background;
        this.infoText = infoText;
        this.titleText = titleText;
        this.kind = kind;
    }
}
