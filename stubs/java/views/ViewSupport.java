// Stand-in for androidx.core.view.ViewCompat's static maps (library internal).
package views;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap viewMap, viewProperties;
}
