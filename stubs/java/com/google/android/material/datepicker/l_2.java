// Stand-in for a com.google.android.material.datepicker dialog class (library internal here: only compiles).
package com.google.android.material.datepicker;

public class l_2 {
    public void Q() {}
}
