// Stand-in for de.hdodenhof.circleimageview.CircleImageView.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No circular clipping, unlike the library's view.
 */
public class CircleImageView extends android.widget.ImageView {
    public CircleImageView(Context c) { super(c); }
    public CircleImageView(Context c, AttributeSet a) { super(c, a); }

    public int borderColor;

    public void setBorderColor(int color) { borderColor = color; invalidate(); }
}
