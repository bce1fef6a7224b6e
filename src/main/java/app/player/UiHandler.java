/*
 * Runs UI work on a looper for three owners, chosen by mode. Modes 0 and 1 apply the same system
 * UI visibility flags to the LiveActivity or Player window on any message. Mode 2 relays dialog
 * button clicks and dismissals.
 */
package app.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selveria.LiveActivity;
import com.selveria.Player;

import java.lang.ref.WeakReference;

public final class UiHandler extends Handler {

    public final int mode;

    public Object target;

    /**
     * Mode 2 binds to the calling thread's looper and needs target set to a WeakReference of the
     * dialog before any message arrives.
     */
    public UiHandler() {
        mode = 2;
    }

    public UiHandler(Activity activity, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        target = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (mode) {
            case 0:
                ((LiveActivity) target).getWindow().getDecorView().setSystemUiVisibility(3847);
                break;
            case 1:
                ((Player) target).getWindow().getDecorView().setSystemUiVisibility(3847);
                break;
            default:
                int what = message.what;
                // -3, -2 and -1 are DialogInterface's neutral, negative and positive buttons. For
                // these, message.obj holds the click listener; for what 1, it holds the dialog to
                // dismiss.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) target).get(), message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                break;
        }
    }
}
