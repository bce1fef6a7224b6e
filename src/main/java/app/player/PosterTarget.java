/*
 * Receives bitmaps for the detail screen in two modes set by the constructor. Mode 0, built with a
 * width and height, shows a backdrop and tracks itself in activity.backdropTarget. It passes a
 * replaced target to m on the Glide chain and schedules the next backdrop slide. Mode 1, built
 * with no arguments, draws a rounded copy of the bitmap into headerImage. Methods a and f act only
 * in mode 0, while g handles both modes.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selveria.Activity_Detail;

public final class PosterTarget extends f1.b_2
{
    public final Activity_Detail activity;
    /**
     * 0 from the sized constructor, 1 from the no-argument one; no other value is ever set.
     */
    public final int mode;

    public PosterTarget(Activity_Detail activity, int width, int height)
    {
        super(width, height);
        this.mode = 0;
        this.activity = activity;
    }

    @Override
    public final void a(Drawable drawable)
    {
        switch (this.mode)
        {
            case 0:
                {
                    Activity_Detail activity = this.activity;

                    // Without an image the overlay is still hidden, and the next slide is
                    // scheduled after 3000 rather than the 10000 used when a bitmap arrives.
                    if (!activity.isClosing())
                    {
                        activity.hideLoadingOverlay();
                        Activity_Detail.scheduleBackdropSlide(activity, 3000L);
                    }

                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void f(Drawable clearedResource)
    {
        switch (this.mode)
        {
            case 0:
                {
                    Activity_Detail activity = this.activity;
                    // Only the current target clears the image view, so a call on a target already
                    // replaced in g cannot blank the newer backdrop.
                    if (this == activity.backdropTarget)
                    {
                        activity.binding.backdropImage.setImageDrawable(null);
                        activity.backdropTarget = null;
                    }

                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void g(Object resource)
    {
        Bitmap bitmap = (Bitmap)resource;

        switch (this.mode)
        {
            case 0:
                {
                    Activity_Detail activity = this.activity;
                    if (!activity.isClosing())
                    {
                        // This target becomes current before the old one is passed on. If f is
                        // then called on the old target, it finds itself no longer current and
                        // leaves the image alone.
                        PosterTarget previousTarget = activity.backdropTarget;
                        activity.backdropTarget = this;

                        activity.binding.backdropImage.setImageBitmap(bitmap);

                        // Skipped when this same target delivers again, so it is never passed away
                        // while it is current.
                        if (previousTarget != null && previousTarget != this)
                        {
                            com.bumptech.glide.b_2.b(activity)
                                    .c(activity)
                                    .m(previousTarget);
                        }

                        activity.hideLoadingOverlay();
                        Activity_Detail.scheduleBackdropSlide(activity, 10000L);
                    }

                    break;
                }

            default:
                {
                    Activity_Detail activity = this.activity;
                    if (!activity.isClosing())
                    {
                        ImageView target = activity.binding.headerImage;

                        // Draws the bitmap through a rounded-rectangle mask.
                        Bitmap roundedBitmap = Bitmap.createBitmap(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(roundedBitmap);

                        Paint paint = new Paint();
                        RectF rect = new RectF(
                                0.0F,
                                0.0F,
                                bitmap.getWidth(),
                                bitmap.getHeight());
                        Path path = new Path();

                        paint.setAntiAlias(true);
                        // The new bitmap starts fully transparent, and the rounded rectangle then
                        // marks the area to keep.
                        canvas.drawARGB(0, 0, 0, 0);

                        paint.setColor(-12434878);
                        canvas.drawRoundRect(rect, 15.0F, 15.0F, paint);

                        // SRC_IN keeps the bitmap's pixels only where the rectangle was drawn, so
                        // the four corners with radius 15 stay transparent. The paint colour
                        // itself does not show, because the bitmap's pixels replace it.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                        target.setImageBitmap(roundedBitmap);
                    }
                }
        }
    }

    public PosterTarget(Activity_Detail activity)
    {
        super();
        this.mode = 1;
        this.activity = activity;
    }

    private final void onDrawableError1(Drawable errorDrawable)
    {
    }

    private final void onDrawableError2(Drawable errorDrawable)
    {
    }
}
