// Stand-in for AndroidX ViewPager's SavedState.
package app.pager;

import android.os.Parcel;

import app.state.SavedStateBase;

public class PagerSavedState extends SavedStateBase {
    public PagerSavedState(Parcel in, ClassLoader loader) { super(in, loader); }
}
