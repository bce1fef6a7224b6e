// Stand-in for SearchSupportFragment's SearchBarListener (library internal): a confirmed query goes to the result provider.
package androidx.leanback.app;

public class n_2 implements androidx.leanback.widget.r0_2 {
    public o_2 b;

    @Override
    public void onSearchQuerySubmit(String query) {
        if (b.l0 instanceof o_2.SearchResultProvider) ((o_2.SearchResultProvider) b.l0).onQueryTextSubmit(query);
    }
}
