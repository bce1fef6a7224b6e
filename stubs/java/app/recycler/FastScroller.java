// Stand-in for androidx.recyclerview.widget.FastScroller (library internal).
package app.recycler;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller {
    public int animationState;
    public ValueAnimator fadeAnimator;
    public Drawable thumbDrawable, trackDrawable;
    public RecyclerView recyclerView;
}
