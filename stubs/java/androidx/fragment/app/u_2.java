// Stand-in for androidx.fragment.app.DialogFragment (library internal).
package androidx.fragment.app;

import android.content.DialogInterface;

public class u_2 extends y_2 {
    public DialogInterface.OnDismissListener f0;
    public DialogInterface n0;
}
