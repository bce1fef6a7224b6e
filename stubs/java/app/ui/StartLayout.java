// Stand-in for Material's StartCompoundLayout.
package app.ui;

import android.view.View;

public class StartLayout {
    public View labelView;
    public View leadingView;
}
