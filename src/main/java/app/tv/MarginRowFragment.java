package app.tv;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.o_2;

import app.presenter.ListRowPresenter;

public class MarginRowFragment extends o_2 {

    public MarginRowFragment() {
    }

    public androidx.leanback.widget.a_2 itemAdapter;

    public Boolean initialized = false;

    public View contentView;

    @Override
    public final void G(View view,
                              Bundle savedInstanceState) {
        contentView = view;
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, l().getDisplayMetrics());
        view.setLayoutParams(params);
    }

    @Override
    public final void u(Bundle savedInstanceState) {
        super.u(savedInstanceState);

        itemAdapter = new androidx.leanback.widget.a_2(new ListRowPresenter());

        if (l0 != this) {
            l0 = this;
            this.f0.removeCallbacks(h0);
            this.f0.post(h0);
        }
    }
}
