// Stand-in for AndroidX CustomView's AbsSavedState.
package app.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class SavedStateBase extends AbsSavedState {
    /**
     * EMPTY reports a null super state, as AndroidX's EMPTY_STATE does, but passing it to the
     * Parcelable constructor keeps it as the super state, where AndroidX stores null for
     * EMPTY_STATE.
     */
    public static final SavedStateBase EMPTY = new SavedStateBase(AbsSavedState.EMPTY_STATE);

    public SavedStateBase(Parcel in, ClassLoader loader) { super(in, loader); }

    public SavedStateBase(Parcelable superState) { super(superState); }
}
