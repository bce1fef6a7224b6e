// Stand-in for Material's ClearTextEndIconDelegate (the clear-text end icon, animated).
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    public void animateIcon(boolean show) {}
}
