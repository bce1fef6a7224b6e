// Stand-in for com.google.android.material.textfield.TextInputLayout (library internal here: only compiles).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

public class TextInputLayout extends LinearLayout {
    public EndLayout l;
    public CollapsingText E0;
    public View m_3;
    public boolean D0;
    public app.ui.StartLayout k;
    public Indicator s;

    public TextInputLayout(Context c) { super(c); }
    public TextInputLayout(Context c, AttributeSet a) { super(c, a); }

    public EditText getEditText() { return null; }
    public CharSequence getHint() { return null; }
    public CharSequence getError() { return null; }
    public CharSequence getPlaceholderText() { return null; }
    public int getCounterMaxLength() { return -1; }
    public CharSequence getCounterOverflowDescription() { return null; }

    public static class EndLayout {
        public View p;
        public IconDelegate b() { return new IconDelegate(); }
    }

    public static class IconDelegate {
        public void n(Object nodeInfo) {}
        public void o(android.view.accessibility.AccessibilityEvent event) {}
    }

    public static class CollapsingText {
        public void k(float fraction) {}
    }

    public static class Indicator {
        public AppCompatTextView y;
    }
}
