// Stand-in for Glide's RequestManager.ClearTarget (a view whose load is cleared).
package com.bumptech.glide;

import android.view.View;

public class k_2 {
    public final View view;

    public k_2(View view) { this.view = view; }
}
