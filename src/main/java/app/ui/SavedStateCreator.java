/*
 * Serves as the Parcelable creator for eleven saved-state classes, with type choosing which one.
 * Values 0–9 map to fixed classes, and any other value maps to the sheet state. Both
 * createFromParcel overloads and newArray switch on the same mapping, so a new state class must be
 * added to all three at the same position. Value 0 is the one TextInputSavedState uses.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.buttons.ButtonSavedState;
import app.checkable.CheckableSavedState;
import app.drawer.DrawerSavedState;
import app.extendable.ExtendableSavedState;
import app.pager.PagerSavedState;
import app.recycler.RecyclerSavedState;
import app.sheets.SheetSavedState;
import app.state.SavedStateBase;
import app.support.LayoutSavedState;
import app.toolbar.ToolbarSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed at construction. An unknown value falls through to the default case rather than
     * failing.
     */
    public final int type ;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (type)
        {
            case 0:
                return new TextInputSavedState(parcel, classLoader);

            case 1:
                return new LayoutSavedState(parcel, classLoader);

            case 2:
                return new RecyclerSavedState(parcel, classLoader);

            case 3:
                return new PagerSavedState(parcel, classLoader);

            case 4:
                // Type 4 stores no state of its own. It reads the parent state and accepts only
                // null, returning the shared EMPTY instance; anything else throws
                // IllegalStateException.
                Parcelable superState = parcel.readParcelable(classLoader);

                if (superState == null) {
                    return SavedStateBase.EMPTY;
                }
                throw new IllegalStateException("superState must be null");

            case 5:
                return new DrawerSavedState(parcel, classLoader);

            case 6:
                return new ButtonSavedState(parcel, classLoader);

            case 7:
                return new CheckableSavedState(parcel, classLoader);

            case 8:
                return new ToolbarSavedState(parcel, classLoader);

            case 9:
                return new ExtendableSavedState(parcel, classLoader);

            default:
                return new SheetSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0 : return new TextInputSavedState[size];
            case 1: return new LayoutSavedState[size];
            case 2: return new RecyclerSavedState[size];
            case 3: return new PagerSavedState[size];
            // Arrays for type 4 use the base class, matching the EMPTY instance that
            // createFromParcel returns.
            case 4: return new SavedStateBase[size];
            case 5: return new DrawerSavedState[size];
            case 6: return new ButtonSavedState[size];
            case 7: return new CheckableSavedState[size];
            case 8: return new ToolbarSavedState[size];
            case 9: return new ExtendableSavedState[size];
            default: return new SheetSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Uses the same mapping as the loader-aware overload, but every read passes a null class
        // loader, which Parcel treats as its default loader.
        switch (type)
        {
            case 0:
                return new TextInputSavedState(parcel, null);

            case 1:
                return new LayoutSavedState(parcel, null);

            case 2:
                return new RecyclerSavedState(parcel, null);

            case 3:
                return new PagerSavedState(parcel, null);

            case 4:
                Parcelable superState = parcel.readParcelable(null);

                if (superState == null) {
                    return SavedStateBase.EMPTY;
                }
                throw new IllegalStateException("superState must be null");

            case 5:
                return new DrawerSavedState(parcel, null);

            case 6:
                return new ButtonSavedState(parcel, null);

            case 7:
                return new CheckableSavedState(parcel, null);

            case 8:
                return new ToolbarSavedState(parcel, null);

            case 9:
                return new ExtendableSavedState(parcel, null);

            default:
                return new SheetSavedState(parcel, null);
        }
    }
}
