// Stand-in for androidx.leanback.widget.SearchEditText.OnKeyboardDismissListener.
package androidx.leanback.widget;

public interface t0_2 {
}
