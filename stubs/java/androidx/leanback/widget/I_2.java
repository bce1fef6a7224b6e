// Stand-in for androidx.leanback.widget.ImeKeyMonitor.ImeKeyListener (library internal).
package androidx.leanback.widget;

public interface I_2 {
}
