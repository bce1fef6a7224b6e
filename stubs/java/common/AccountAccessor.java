// Stand-in for Google Play services' IAccountAccessor.
package common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
