// Stand-in for Material's StartCompoundLayout.
package com.google.android.material.textfield;

import android.view.View;

public class StartCompoundLayout {
    public View labelView;
    public View leadingView;
}
