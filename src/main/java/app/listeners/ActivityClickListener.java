/*
 * Handles clicks on MainActivity, with the behaviour fixed by the mode given at construction.
 * Modes 0 to 4 all highlight the clicked tab. Any other mode logs the user out. The logout happens
 * at once when no timer is running; otherwise it goes through a DelayedActionRunnable.
 */
package app.listeners;

import util.Helpers;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selveria.mobile.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {

  private final int mode;
  private final MainActivity activity;

  public ActivityClickListener(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        {
          activity.highlightTab(view);
          break;
        }
      case 1:
        {
          activity.highlightTab(view);
          break;
        }
      case 2:
        {
          activity.highlightTab(view);
          break;
        }
      case 3:
        {
          activity.highlightTab(view);
          break;
        }
      case 4:
        {
          activity.highlightTab(view);
          break;
        }
      default:
        {
          CountDownTimer timer = activity.timer;
          if (timer != null) {
            // stop the running timer first, then log out after a short delay
            timer.cancel();
            // The page comes from activity.mainState. The account dialog in
            // NavigationClickListener sets that field before it wires this listener to its logout
            // button.
            Helpers.refresh(activity.mainState.page);
            // Mode 0 makes the runnable call logout. The main-looper Handler keeps that call on
            // the UI thread, half a second after the refresh.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(activity, 0), 500);
          } else {
            // A null timer skips the cancel, the refresh and the delay entirely.
            activity.logout();
          }
          break;
        }
    }
  }
}
