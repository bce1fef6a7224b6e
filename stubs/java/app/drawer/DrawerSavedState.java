// Stand-in for AndroidX DrawerLayout's SavedState.
package app.drawer;

import android.os.Parcel;

import app.state.SavedStateBase;

public class DrawerSavedState extends SavedStateBase {
    public DrawerSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
