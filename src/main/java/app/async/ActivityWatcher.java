/*
 * Watches lifecycle callbacks for one activity instance, and once that instance has been destroyed
 * without ever reaching onStart, the pause of the activity holding the recorded token and the same
 * hash code queues a stop of that token ahead of all other main-thread work. A DispatchTask of
 * kind 0 stores the token, a kind 2 task performs the stop, and a kind 1 task unregisters this
 * watcher from the application.
 */
package app.async;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Matched by identity and cleared on destroy, so another instance of the same class never
     * matches.
     */
    public Activity trackedActivity;

    /**
     * Kept apart from the reference so onActivityPaused can still match after trackedActivity is
     * cleared.
     */
    public final int activityHash;

    public boolean started = false;

    public boolean destroyed = false;

    public boolean stopQueued = false;

    public Object token;

    public ActivityWatcher(Activity activity) {
        this.trackedActivity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.trackedActivity == activity) {
            this.trackedActivity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Acts at most once, because stopQueued blocks repeats, and never for an activity that
        // reached onStart.
        if (this.destroyed && !this.stopQueued && !this.started) {
            Object savedToken = this.token;
            try {
                Object currentToken = ActivityRecreation.tokenField.get(activity);
                // A token read from the paused activity that differs from the recorded one means
                // it is another instance; a null recorded token fails here unless the field is
                // also null.
                if (currentToken != savedToken) {
                    return;
                }
                if (activity.hashCode() == this.activityHash) {
                    // Queues the stop of the old instance ahead of everything else on the main thread.
                    Object activityThread = ActivityRecreation.mainThreadField.get(activity);
                    ActivityRecreation.mainHandler.postAtFrontOfQueue(new DispatchTask(activityThread, currentToken, 2, false));
                    this.stopQueued = true;
                    this.token = null;
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.trackedActivity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
