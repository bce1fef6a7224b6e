// Stand-in for androidx.appcompat.widget.ListPopupWindow (library internal).
package m;

import android.os.Handler;
import android.widget.PopupWindow;

public class B0_2 {
    public PopupWindow I;
    public Handler E;
    public Runnable A;
    public q0 l;
}
