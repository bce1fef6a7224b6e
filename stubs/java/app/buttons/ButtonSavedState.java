// Stand-in for Material's MaterialButton's SavedState.
package app.buttons;

import android.os.Parcel;

import app.state.SavedStateBase;

public class ButtonSavedState extends SavedStateBase {
    /**
     * Reads only the base state; the library also reads the checked flag.
     */
    public ButtonSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
