// Stand-in for Google Play services' ResolveAccountResponse.
package common;

import android.os.IBinder;

import connection.ConnectionStatus;

public class AccountResolution {
    public ConnectionStatus connectionResult;
    public IBinder accountAccessorBinder;
}
