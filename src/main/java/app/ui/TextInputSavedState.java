/*
 * Saved state that adds an error text and an error-enabled flag to the base state. It is parceled
 * as the base data, then the error, then the flag as an int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.state.SavedStateBase;

public final class TextInputSavedState extends SavedStateBase {

    public static final Parcelable.Creator<TextInputSavedState> CREATOR =
            new SavedStateCreator(0);

    public CharSequence error;
    public boolean errorEnabled;

    public TextInputSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Reads fields in the same order that writeToParcel writes them, so any change must be
        // made to both.
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        errorEnabled = (in.readInt() == 1);
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " error=" + error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(error, parcel, flags);
        // The flag is written as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(errorEnabled ? 1 : 0);
    }

    public TextInputSavedState(Parcelable superState) {
        super(superState);
    }
}
