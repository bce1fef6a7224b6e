package app.player;

import android.app.Dialog;

import com.selveria.MainActivity;

/** TV main screen tasks: 0 opens the first tab, 1 logs out after a pending save, 2 closes the profile dialog. */
public final class MainTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity a = this.activity;
        switch (kind) {
            case 0:
                if (a.isFinishing() || a.isDestroyed()) return;
                a.onClick(a.binding.homeTab);
                a.binding.homeTab.requestFocus();
                return;
            case 1:
                a.logout();
                return;
            default:
                Dialog dialog = a.profileDialog;
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
