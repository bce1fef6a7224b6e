// Stand-in for ProfileInstaller's ProfileVersion and ProfileInstaller.
package app.support;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProfileVersions {
    public static final byte[] API_24 = {}, API_26 = {}, API_27 = {}, API_28 = {}, API_31 = {};
    public static final EventCallback DEFAULT_CALLBACK = (code, data) -> {};

    /**
     * Does nothing, where the library writes the baseline profile.
     */
    public static void install(Context context, Executor executor, EventCallback callback, boolean force) {}
}
