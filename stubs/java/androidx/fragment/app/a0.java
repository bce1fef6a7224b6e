// Stand-in for androidx.fragment.app.FragmentTransition (library internal).
package androidx.fragment.app;

import java.util.ArrayList;

public final class a0 {
    public static f0_2 a;

    public static void a(int visibility, ArrayList views) {}
}
