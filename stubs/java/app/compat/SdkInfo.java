// Stand-in for a library's cached Build.VERSION.SDK_INT.
package app.compat;

public final class SdkInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
