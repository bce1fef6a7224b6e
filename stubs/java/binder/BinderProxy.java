// Stand-in for Google Play services' BaseProxy (base.zaa).
package binder;

import android.os.IBinder;

public class BinderProxy {
    public IBinder binder;
    public String descriptor;
}
