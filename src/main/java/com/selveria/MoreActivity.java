package com.selveria;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a_2;
import app.tv.CategoryGridFragment;

// TV "More" page: the grid of one category (extras page and category).
public class MoreActivity extends FragmentActivity {
    public String page = "";
    public int category;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent().getStringExtra("page") != null) page = getIntent().getStringExtra("page");
        category = getIntent().getIntExtra("category", 0);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.gridViewContainer);
        setContentView(container);
        a_2 transaction = new a_2(getSupportFragmentManager());
        transaction.j(R.id.gridViewContainer, new CategoryGridFragment(page, category));
        transaction.e();
    }
}
