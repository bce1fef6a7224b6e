// Stand-in for Material's DropdownMenuEndIconDelegate (named BaseRecyclerAdapter in the code).
package app.ui;

import android.widget.AutoCompleteTextView;

public class BaseRecyclerAdapter {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void updateEndIcon(boolean showing) {}
}
