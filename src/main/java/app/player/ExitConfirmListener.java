package app.player;

import com.selveria.MainActivity;

/** Answer of the exit confirmation screen for the TV main screen: action 1 (OK) leaves the app. */
public final class ExitConfirmListener {
    public final MainActivity activity;

    public ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAction(int index) {
        if (index == 1 && !activity.isFinishing()) {
            activity.finishAffinity();
        }
    }
}
