// Stand-in for ExoPlayer's TrackSelectionView (b disable view, k default view, o disabled, l overrides), plain.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public CheckedTextView b, k;
    public boolean o;
    public final SparseArray l = new SparseArray();

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
