// Stand-in for androidx.fragment.app.FragmentStore (the manager's list of added fragments).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class A_2 {
    final ArrayList list = new ArrayList();
    public S_2 m;

    public final List v() { return new ArrayList(list); }
}
