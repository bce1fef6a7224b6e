// Stand-in for Material BottomSheetBehavior's SavedState.
package app.sheets;

import android.os.Parcel;

import app.state.SavedStateBase;

public class SheetSavedState extends SavedStateBase {
    /**
     * Reads only the base state; the library also reads sheet state and flags.
     */
    public SheetSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
