// Stand-in for Material's CheckableImageButton's SavedState.
package app.checkable;

import android.os.Parcel;

import app.state.SavedStateBase;

public class CheckableSavedState extends SavedStateBase {
    /**
     * Reads only the base state; the library also reads the checked flag.
     */
    public CheckableSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
