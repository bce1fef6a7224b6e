// Stand-in for a library layout's SavedState.
package app.support;

import android.os.Parcel;

import app.state.SavedStateBase;

public class LayoutSavedState extends SavedStateBase {
    public LayoutSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
