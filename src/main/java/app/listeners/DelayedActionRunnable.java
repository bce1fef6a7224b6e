/*
 * Runs a deferred step for MainActivity. Mode 0 logs out; any other mode waits another 500 ms and
 * then runs a DispatchRunnable with code 11.
 */
package app.listeners;

import app.ui.DispatchRunnable;

import android.os.Handler;

import com.selveria.mobile.MainActivity;

public final class DelayedActionRunnable implements Runnable {

  private final int mode;
  private final MainActivity activity;

  public DelayedActionRunnable(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        {
          activity.logout();
          break;
        }
      default:
        {
          // The no-argument Handler binds to the looper of the thread running this method.
          new Handler().postDelayed(new DispatchRunnable(activity, 11), 500);
          break;
        }
    }
  }
}
