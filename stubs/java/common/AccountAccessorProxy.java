// Stand-in for Google Play services' IAccountAccessor proxy.
package common;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    public final IBinder binder;

    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) { this.binder = binder; }

    @Override
    public IBinder asBinder() { return binder; }
}
