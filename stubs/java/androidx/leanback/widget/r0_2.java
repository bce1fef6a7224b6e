// Stand-in for androidx.leanback.widget.SearchBar.SearchBarListener.
package androidx.leanback.widget;

public interface r0_2 {
    void onSearchQuerySubmit(String query);
}
