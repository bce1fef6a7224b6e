// Stand-in for AppCompat Toolbar's SavedState.
package app.toolbar;

import android.os.Parcel;

import app.state.SavedStateBase;

public class ToolbarSavedState extends SavedStateBase {
    public ToolbarSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
