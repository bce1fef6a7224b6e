// Stand-in for Material's EndIconDelegate.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public class EndIconDelegate {
    public View view;
    public EditText editText;

    public void refreshState() {}
    public void n(Object nodeInfo) {}
    public void o(android.view.accessibility.AccessibilityEvent event) {}
}
