// Stand-in for Material's ExtendableSavedState.
package app.extendable;

import android.os.Parcel;

import app.state.SavedStateBase;

public class ExtendableSavedState extends SavedStateBase {
    /**
     * Reads only the base state; the library also reads its extendable states.
     */
    public ExtendableSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
