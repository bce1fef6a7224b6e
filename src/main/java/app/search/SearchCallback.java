package app.search;

import android.os.Handler;
import android.os.Looper;

import app.home.DispatchTask;
import app.home.HomeLoadTask;
import app.tv.ui.SearchActionListener;

import com.selveria.Functions;

import java.io.IOException;
import java.util.ArrayList;

/**
 * HTTP callback of a list request: the reply goes to Functions.responseText, then on the main
 * thread kind 2 (phone search, fragment = SearchActionListener) builds the result rows through
 * HomeLoadTask 6, and kind 6 (TV More grid, fragment = CategoryGridFragment) fills the grid
 * through DispatchTask 23.
 */
public final class SearchCallback implements B5.j_2 {
    public final Object fragment;
    public final int kind;
    public final ArrayList items;

    public SearchCallback(Object fragment, int kind, ArrayList items) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void j(B5.E_2 response) {
        final String body;
        try (B5.E_2 r = response) {
            if (!r.d() || r.p == null) return;
            body = r.p.i();
        } catch (Exception e) {
            return;
        }
        final Runnable task = kind == 2
                ? new HomeLoadTask(this, items, ((SearchActionListener) fragment).inflater, 6)
                : new DispatchTask(this, 23, items);
        new Handler(Looper.getMainLooper()).post(() -> {
            Functions.responseText = body;
            task.run();
        });
    }

    @Override
    public final void n(F5.i_2 call, IOException e) {
    }
}
