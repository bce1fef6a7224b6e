// Stand-in for com.google.android.material.timepicker.ClockFaceView-style helper (library internal here: only compiles).
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {}
}
