/*
 * Routes each frame of a ValueAnimator to one target object. The type field chooses how the target
 * is cast and how the animated value is used. A float is passed on to a text input layout, turned
 * into fast-scroller alpha, or stored as a bottom-sheet background interpolation; an int is used
 * as a horizontal scroll offset.
 */
package app.ui;

import android.animation.ValueAnimator;

import app.recycler.FastScroller;
import app.shape.ShapeBackgroundDrawable;
import app.shape.ShapeState;
import app.strip.ScrollingStrip;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public AnimationUpdateHandler(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator){
        switch (type){
            case 0:
                ((TextInputLayout) target).E0.k((float) animator.getAnimatedValue());
                return;
            case 1:
                {
                    // The fraction is scaled to 0–255 and truncated, so 0.5 gives 127. Thumb and
                    // track share this alpha, and the list is invalidated so they are redrawn.
                    int alpha = (int) ((float) animator.getAnimatedValue() * 255f);
                    FastScroller scroller = (FastScroller) target;
                    scroller.thumbDrawable.setAlpha(alpha);
                    scroller.trackDrawable.setAlpha(alpha);
                    scroller.recyclerView.invalidate();
                }
                return;
            case 2:
                float value = (float) animator.getAnimatedValue();
                ShapeBackgroundDrawable background = ((BottomSheetBehavior) target).i;
                if (background != null) {
                    ShapeState state = background.state;
                    // When the value has not changed, the dirty flag and the invalidation are
                    // skipped, so repeated equal frames cause no redraw.
                    if (state.interpolation != value) {
                        state.interpolation = value;
                        background.dirty = true;
                        background.invalidateSelf();
                    }
                }
                return;
            default:
                // Expects an Integer animated value. Only x moves; y stays at 0.
                int xCurrent = (int) animator.getAnimatedValue();
                ScrollingStrip strip = (ScrollingStrip) target;
                strip.scrollTo(xCurrent, 0);
        }
    }

}
