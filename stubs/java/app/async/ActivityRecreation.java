// Stand-in for AndroidX AppCompat's ActivityRecreator reflection statics.
package app.async;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * All statics stay null here; the library fills them when the class loads.
 */
public final class ActivityRecreation {
    public static Class<?> threadClass;
    public static Field tokenField, mainThreadField;
    public static Method stopWithReasonMethod, stopMethod, relaunchMethod;
    public static Handler mainHandler;
}
