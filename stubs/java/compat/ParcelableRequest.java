// Stand-in for a Play services request parcelable (only written into a binder call).
package compat;

import android.os.Parcel;

public class ParcelableRequest {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
