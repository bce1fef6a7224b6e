// Stand-in for androidx.appcompat.widget.DropDownListView (library internal).
package m;

import android.content.Context;
import android.widget.ListView;

public class q0 extends ListView {
    public q0(Context c) { super(c); }

    /**
     * Ignores the flag, which DropDownListView stores.
     */
    public void setListSelectionHidden(boolean hidden) {}
}
