// Stand-in for androidx.leanback.system.Settings.
package r0;

import android.content.Context;

public final class a_2 {
    static a_2 instance;
    public boolean a, b;

    /**
     * Context ignored; both flags stay false instead of being read from the device.
     */
    public static a_2 a(Context context) {
        if (instance == null) instance = new a_2();
        return instance;
    }
}
