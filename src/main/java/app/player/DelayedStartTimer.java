/*
 * CountDownTimer that does nothing on each tick and acts only when it finishes, picking an action
 * by mode from the activity it was built with. Mode 0 opens the Player screen from the detail
 * activity, unless that activity is closing or a player launch is already pending. Mode 1 and
 * every other mode clear a flag on the TV or mobile main activity and refresh its current page.
 * The owner must be the activity class the mode expects, or the cast in onFinish fails.
 */
package app.player;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActionRunnable;
import com.selveria.Activity_Detail;
import com.selveria.Functions;
import com.selveria.MainActivity;
import com.selveria.Player;

import util.Helpers;

public final class DelayedStartTimer extends CountDownTimer {
    public final int mode;
    public final FragmentActivity owner;

    private final void onTickStart(long millis) {
    }

    private final void onTickMiddle(long millis) {
    }

    private final void onTickEnd(long millis) {
    }

    public DelayedStartTimer(FragmentActivity activity, int mode) {
        // Runs for 3000 ms with 1000 ms ticks, so onFinish fires about 3 s after start().
        super(3000L, 1000L);
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                Activity_Detail detail = (Activity_Detail) this.owner;
                // Functions.playerOpening is set before startActivity, so a second timer that
                // finishes meanwhile does not launch another Player; an ActionRunnable in mode 7
                // is then posted on the detail handler 2000 ms later.
                if (!detail.isClosing() && !Functions.playerOpening) {
                    Functions.playerOpening = Boolean.TRUE;
                    detail.startActivity(new Intent(detail, Player.class));
                    detail.mainHandler.postDelayed(new ActionRunnable(this, 7), 2000L);
                }
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.ready = false;
                Helpers.refresh(mainActivity.user.page);
                break;
            }
            // Every mode other than 0 and 1 lands here and assumes the owner is the mobile
            // MainActivity.
            default: {
                com.selveria.mobile.MainActivity mobileActivity = (com.selveria.mobile.MainActivity) this.owner;
                mobileActivity.timerRunning = false;
                Helpers.refresh(mobileActivity.mainState.page);
                break;
            }
        }
    }

    @Override
    public final void onTick(long millis) {
    }

    public DelayedStartTimer(Activity_Detail activity_Detail) {
        // Detail-screen form with a fixed mode 0 and only a 300 ms countdown, so the Player launch
        // follows almost at once.
        super(300L, 1000L);
        this.mode = 0;
        this.owner = activity_Detail;
    }
}
