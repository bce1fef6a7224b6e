/*
 * Runnable posted against the TV MainActivity: mode 0 dismisses its profile dialog, and any other
 * mode moves focus back to the root view of its binding.
 */
package app.player;

import com.selveria.MainActivity;

public final class DialogFocusTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public DialogFocusTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.profileDialog.dismiss();
                return;
            default:
                activity.binding.root.requestFocus();
                return;
        }
    }
}
