// Stand-in for androidx.leanback.widget.Presenter.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class g0_2 {
    public abstract void c(f0_2 holder, Object item);
    public abstract f0_2 d(ViewGroup parent);
    public abstract void e(f0_2 holder);
    public void f(f0_2 holder) {}
    public void g(f0_2 holder) {}

    public static void b(View view) {
        if (view != null) view.animate().cancel();
    }
}
