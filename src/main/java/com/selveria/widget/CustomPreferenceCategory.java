/*
 * Subclass of PreferenceCategory that only passes context and attributes on to the base
 * constructor.
 */
package com.selveria.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

public class CustomPreferenceCategory extends PreferenceCategory {
    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
