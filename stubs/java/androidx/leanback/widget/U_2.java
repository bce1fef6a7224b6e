// Stand-in for ListRowPresenter's child-selected and unhandled-key listeners.
package androidx.leanback.widget;

public class U_2 {
    public final Object presenter;
    public final W_2 holder;

    public U_2(Object presenter, W_2 holder) { this.presenter = presenter; this.holder = holder; }
    public U_2(W_2 holder) { this(null, holder); }
}
