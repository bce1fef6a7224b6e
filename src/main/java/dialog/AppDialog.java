package dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A dialog of the player screen (settings, "Continue watching?"), built by DialogBuilder. */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
