// Stand-in for com.google.android.material.textfield.TextInputLayout (library internal here: only compiles).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

public class TextInputLayout extends LinearLayout {
    public EndCompoundLayout l;
    public CollapsingTextHelper E0;
    public View m_3;
    public boolean D0;
    public StartCompoundLayout k;
    public IndicatorViewController s;

    public TextInputLayout(Context c) { super(c); }
    public TextInputLayout(Context c, AttributeSet a) { super(c, a); }

    /**
     * Always null here, even with a child EditText; Material returns the child field.
     */
    public EditText getEditText() { return null; }
    /**
     * Null here; Material returns the set hint.
     */
    public CharSequence getHint() { return null; }
    public CharSequence getError() { return null; }
    public CharSequence getPlaceholderText() { return null; }
    public int getCounterMaxLength() { return -1; }
    public CharSequence getCounterOverflowDescription() { return null; }

    // Stand-in for Material's EndCompoundLayout (its end icon delegate).
    public static class EndCompoundLayout {
        public View p;
        public EndIconDelegate b() { return new EndIconDelegate(); }
    }

    // Stand-in for Material's CollapsingTextHelper.
    public static class CollapsingTextHelper {
        public void k(float fraction) {}
    }

    // Stand-in for Material's IndicatorViewController (its error / helper text view).
    public static class IndicatorViewController {
        public AppCompatTextView y;
    }
}
