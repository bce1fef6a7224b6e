/*
 * Receives image load results for either a DetailsActivity backdrop (kind 0) or a
 * WebPreviewFragment backdrop (any other kind), with the owner cast according to kind. g shows the
 * delivered bitmap, records this object as the owner's displayed target and releases the
 * previously displayed target through Glide. f empties the image view only while this object is
 * still that recorded target, and a moves the owner on to its next step. The identity checks keep
 * a target that has already been replaced from clearing the newer image.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.details.ActivityMainHomeBinding;
import app.tv.WebPreviewFragment;

import com.selveria.mobile.DetailsActivity;

public final class DetailsImageTarget extends f1.b_2 {
    public final int kind;
    /**
     * Cast to DetailsActivity when kind is 0 and to WebPreviewFragment otherwise; an owner of the
     * wrong type fails with ClassCastException on the first callback.
     */
    public final Object owner;

    public DetailsImageTarget(Object owner, int width, int height, int kind) {
        super(width, height);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void f(Drawable drawable) {
        switch (kind) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) owner;
                // Only the target whose bitmap is on screen clears it; an older target leaves the
                // current backdrop alone.
                if (this == detailsActivity.backdropTarget) {
                    detailsActivity.binding.backdropView.setImageDrawable(null);
                    detailsActivity.backdropTarget = null;
                    return;
                }
                return;
            default:
                WebPreviewFragment webPreviewFragment = (WebPreviewFragment) owner;
                if (this == webPreviewFragment.pendingImageTarget) {
                    ActivityMainHomeBinding imageHolder = webPreviewFragment.binding;
                    // The fragment's binding can be null, so the view is cleared only when it
                    // exists, while the target field is reset either way.
                    if (imageHolder != null) {
                        imageHolder.backdropImage.setImageDrawable(null);
                    }
                    webPreviewFragment.pendingImageTarget = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void a(Drawable drawable) {
        switch (kind) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) owner;
                if (!detailsActivity.isDead()) {
                    detailsActivity.hideLoader();
                    // Passes 3000 ms to scheduleBackdropRotation here, shorter than the 5000 ms
                    // used after a bitmap is shown in g.
                    detailsActivity.scheduleBackdropRotation(3000L);
                    return;
                }
                return;
            default:
                WebPreviewFragment webPreviewFragment = (WebPreviewFragment) owner;
                // imageTarget is cleared only if it still points here; scheduleNext runs in both
                // cases.
                if (webPreviewFragment.imageTarget == this) {
                    webPreviewFragment.imageTarget = null;
                }
                webPreviewFragment.scheduleNext();
                return;
        }
    }

    @Override
    public final void g(Object resource) {
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                DetailsActivity detailsActivity = (DetailsActivity) owner;
                if (!detailsActivity.isDead()) {
                    // The previous target is read before this one replaces it, so it can be
                    // released once the new bitmap is in place.
                    DetailsImageTarget previousTarget = detailsActivity.backdropTarget;
                    detailsActivity.backdropTarget = this;
                    detailsActivity.binding.backdropView.setImageBitmap(bitmap);
                    // Release the bitmap of the target that was shown before
                    if (previousTarget != null && previousTarget != this) {
                        com.bumptech.glide.b_2.b(detailsActivity).c(detailsActivity).m(previousTarget);
                    }
                    detailsActivity.hideLoader();
                    detailsActivity.scheduleBackdropRotation(5000L);
                    return;
                }
                return;
            default:
                Bitmap previewBitmap = (Bitmap) resource;
                WebPreviewFragment webPreviewFragment = (WebPreviewFragment) owner;
                // If the fragment is not ready, the bitmap is dropped and no field changes,
                // imageTarget included.
                if (webPreviewFragment.isReady()) {
                    DetailsImageTarget previousTarget = webPreviewFragment.pendingImageTarget;
                    // pendingImageTarget holds the target whose bitmap is on screen, so this
                    // object moves from imageTarget to pendingImageTarget.
                    webPreviewFragment.pendingImageTarget = this;
                    if (webPreviewFragment.imageTarget == this) {
                        webPreviewFragment.imageTarget = null;
                    }
                    webPreviewFragment.binding.backdropImage.setImageBitmap(previewBitmap);
                    if (previousTarget != null && previousTarget != this) {
                        // Errors while releasing the old target are ignored, so the web view
                        // release and scheduling still happen.
                        try {
                            com.bumptech.glide.b_2.f(webPreviewFragment).m(previousTarget);
                        } catch (Exception ignored) {
                        }
                    }
                    webPreviewFragment.releaseWebView(false);
                    webPreviewFragment.scheduleNext();
                    return;
                }
                return;
        }
    }
}
