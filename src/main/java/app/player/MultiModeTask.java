/*
 * Runnable with three behaviours picked by its constructor. Mode 0 keeps reposting itself until
 * the player reports a video height, then positions the subtitles for "fit" resizing and shows the
 * size. Mode 1 calls a M.d callable and posts its result, wrapped in a DispatchTask, to a handler.
 * Mode 2 calls P.g0_2.h and then starts an animator. The mode 1 constructor sets no fields, so
 * value, target and handler must be assigned before run.
 */
package app.player;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import app.async.DispatchTask;
import com.selveria.Player;

public final class MultiModeTask implements Runnable {
    public final int mode;
    public Object value, target, handler;

    @Override
    public final void run() {
        switch (this.mode) {

            case 0:
                // Polls every 20 ms, up to 250 times, until the video size is known.
                Player activity = (Player) this.target;
                // Stops polling for good once the player is released or the activity is gone.
                if (activity.player == null || activity.isActivityGone()) return;
                y1.A_2 info = activity.player.A;
                if (info == null || info.A <= 0) {
                    // The int[] keeps the count across reposts of this same instance; after the
                    // 250th miss nothing is reposted and no size is shown.
                    if (++((int[]) this.value)[0] < 250) {
                        ((Handler) this.handler).postDelayed(this, 20);
                    }
                } else {
                    if ("fit".equals(activity.resizeMode)) {
                        int cw = activity.playerView.getWidth(), ch = activity.playerView.getHeight(), vw = info.z, vh = info.A;
                        if (cw > 0 && ch > 0 && vw > 0 && vh > 0) {
                            // scaled is the video's drawn height when fitted to the view. For a
                            // 1920x1200 view and 1280x720 video, min(1.5, 1.667)·720 = 1080.
                            float scaled = Math.min((float) cw / vw, (float) ch / vh) * vh;
                            // 4% of the view height plus the empty band below the video. In the
                            // 1920x1200 example: 48 + (1200−1080)/2 = 108.
                            int bottomMargin = (int) (ch * 0.04f + (float) Math.max(0, ch - Math.round(scaled)) / 2);
                            activity.pendingUiUpdates = bottomMargin;
                            activity.subtitleLayoutParams.bottomMargin = bottomMargin;
                            activity.subtitleView.setLayoutParams(activity.subtitleLayoutParams);
                        }
                    }
                    activity.statusText.setText(info.z + " x " + info.A);
                }
                break;
            case 1:
                M.d callable = (M.d) this.value;
                Object v = null;
                try {
                    // Exceptions are swallowed, so a failing callable posts null as its result.
                    v = callable.call();
                } catch (Exception unused) {
                }
             ((Handler) this.handler).post(
				 new DispatchTask((M.e_2) this.target,8,v));
                break;
            default:
                // In this mode, value holds the View and handler holds the A1.q_2.
                P.g0_2.h((View) value, (A1.q_2) this.handler);
                ((ValueAnimator) this.target).start();
                break;
        }
    }

    public MultiModeTask(Player target, int[] value, Handler handler) {
        this.mode = 0;
        this.target = target;
        this.value = value;
        this.handler = handler;
    }

    public MultiModeTask() {
        this.mode = 1;
    }

    public MultiModeTask(View mAnimatedIcons, P.k0_2 group, A1.q_2 mActivitySoft, ValueAnimator anim) {
        this.mode = 2;
        this.value = mAnimatedIcons;
        this.handler = mActivitySoft;
        this.target = anim;
    }
}
