/*
 * Runs one of three follow-up steps on the details screen, chosen by kind, and skips every one of
 * them once the activity is closing.
 */
package app.player;

import android.text.Layout;
import android.widget.TextView;

import com.selveria.Activity_Detail;

/** TV details tasks: 0 shows the next backdrop, 1 retries the detail request, 2 makes a cut plot focusable. */
public final class DetailTextRunnable implements Runnable {
    public final Activity_Detail activity;
    public final int kind;

    public DetailTextRunnable(Activity_Detail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity_Detail a = this.activity;
        if (a.isClosing()) return;
        switch (kind) {
            case 0:
                // Stops when the slideshow is off or there are no backdrops; the length check also
                // prevents a modulo by zero below.
                if (!a.slideshowRunning || a.backdrops == null || a.backdrops.length() == 0) return;
                // Wraps around: with 3 backdrops, index 2 becomes 0.
                a.backdropIndex = (a.backdropIndex + 1) % a.backdrops.length();
                a.loadCurrentBackdrop();
                return;
            case 1:
                a.loadVodDetail();
                return;
            default:
                TextView plot = a.binding.plotText;
                Layout layout = plot.getLayout();
                int lines = layout == null ? 0 : layout.getLineCount();
                // Focusable only when the last laid-out line is ellipsized. With no layout yet,
                // lines is 0 and the short-circuit keeps the null layout from being used.
                plot.setFocusable(lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
        }
    }
}
