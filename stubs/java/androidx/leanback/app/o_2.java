// Stand-in for androidx.leanback.app.SearchSupportFragment: a search bar above the results area.
package androidx.leanback.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.leanback.widget.SearchBar;

public class o_2 extends androidx.fragment.app.y_2 {
    public Object l0;
    public final Handler f0 = new Handler(Looper.getMainLooper());
    public final Runnable h0 = () -> {};
    public int q0;
    public SearchBar searchBar;

    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle b) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchBar = new SearchBar(inflater.getContext());
        root.addView(searchBar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(new FrameLayout(inflater.getContext()), new LinearLayout.LayoutParams(-1, -1));
        return root;
    }
}
