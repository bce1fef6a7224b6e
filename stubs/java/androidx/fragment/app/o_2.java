// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController (library internal).
package androidx.fragment.app;

import java.util.ArrayList;

public class o_2 {
    public final ArrayList c = new ArrayList();
}
