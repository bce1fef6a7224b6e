// Stand-in for Material's DropdownMenuEndIconDelegate.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    /**
     * Empty; Material rotates the dropdown arrow.
     */
    public void updateEndIcon(boolean showing) {}
}
