// Stand-in for com.google.android.material.datepicker.MaterialCalendar (library internal here: only compiles).
package com.google.android.material.datepicker;

public class j_2 {
    public int i0;

    public void P(int selector) { i0 = selector; }
}
