// Stand-in for Material's EndIconDelegate.
package app.ui;

import android.view.View;
import android.widget.EditText;

public class IconDelegate {
    public View view;
    public EditText editText;

    public void refreshState() {}
}
