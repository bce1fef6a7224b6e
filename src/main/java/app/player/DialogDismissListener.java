package app.player;

import android.content.DialogInterface;

import com.selveria.Player;

/** Player dialogs: when one closes, the player goes back to immersive mode and regains focus. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Player player;

    public DialogDismissListener(int kind, Player player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (player.isActivityGone()) return;
        player.getWindow().getDecorView().setSystemUiVisibility(3846);
        player.scheduleControlsHide();
    }
}
