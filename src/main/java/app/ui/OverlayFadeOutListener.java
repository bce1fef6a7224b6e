/*
 * Runs when a fade animation ends; the owner is cast according to kind, so the owner's class must
 * match the kind passed in.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.selveria.Activity_Detail;
import com.selveria.mobile.DetailsActivity;

/** End of a loading overlay's fade-out: kind 3 hides the TV details overlay, kind 4 the phone details loader. */
public final class OverlayFadeOutListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public OverlayFadeOutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any kind other than 3 takes the phone branch, so owner must then be a DetailsActivity or
        // the cast throws.
        if (kind == 3) {
            Activity_Detail a = (Activity_Detail) owner;
            // The closing check leaves the binding alone once the activity is going away.
            if (!a.isClosing()) a.binding.loadingOverlay.setVisibility(View.GONE);
        } else {
            DetailsActivity a = (DetailsActivity) owner;
            if (!a.isDead()) a.binding.loaderLayout.setVisibility(View.GONE);
        }
    }
}
