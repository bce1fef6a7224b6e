/*
 * Animates the end icon of a clear-text field by applying each frame's animated value to the
 * delegate's view, either as alpha or as scale.
 */
package app.ui;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.EndIconDelegate;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ClearTextEndIconDelegate target;

    public ViewAnimationListener(ClearTextEndIconDelegate delegate, int mode) {
        this.mode = mode;
        this.target = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // mode 0 fades the icon view, any other mode scales it
        switch (this.mode) {
            case 0:
                EndIconDelegate fadeDelegate = this.target;
                fadeDelegate.getClass();
                // The animator must produce Float values; any other type fails the cast.
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = fadeDelegate.view;
                view.setAlpha(alpha);
                return;
            default:
                EndIconDelegate scaleDelegate = this.target;
                scaleDelegate.getClass();
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View scaledView = scaleDelegate.view;
                // X and Y get the same factor, so the icon keeps its proportions while growing or
                // shrinking.
                scaledView.setScaleX(scale);
                scaledView.setScaleY(scale);
                return;
        }
    }
}
