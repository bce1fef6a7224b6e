// Stand-in for androidx.core.view.ViewCompat (library internal).
package P;

import java.util.WeakHashMap;

public final class Q_2 {
    public static WeakHashMap a;
}
