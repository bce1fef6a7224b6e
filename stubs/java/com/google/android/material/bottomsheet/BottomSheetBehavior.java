// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (library internal here: only compiles).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public app.drag.DragHelper M;
    public int L;
    public app.shape.ShapeBackgroundDrawable i;

    public void C(int state) { L = state; }
}
