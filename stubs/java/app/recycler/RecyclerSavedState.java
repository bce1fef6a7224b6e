// Stand-in for androidx.recyclerview.widget.RecyclerView.SavedState (library internal).
package app.recycler;

import android.os.Parcel;
import android.view.AbsSavedState;

public class RecyclerSavedState extends AbsSavedState {
    /**
     * Reads only the base state; the library also reads the layout manager's state.
     */
    public RecyclerSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
