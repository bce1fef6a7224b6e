// Stand-in for androidx.fragment.app.FragmentManager (holds the code; S_2 is its obfuscated name).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * Fragments move synchronously on add, remove and moveAll, with no transactions or back stack.
 */
public class FragmentManager {
    public final B_2 host;
    public final Fragment parent;
    public final A_2 c = new A_2();
    public final ArrayList n = new ArrayList();
    int target;

    public FragmentManager(B_2 host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.target = parent != null ? (parent.state >= 4 ? 4 : 2) : host.fmState;
    }

    ViewGroup findContainer(int id) {
        View v = null;
        if (parent != null && parent.P_3 != null) v = parent.P_3.findViewById(id);
        if (v == null && host != null) v = host.findViewById(id);
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    void add(Fragment f, int containerId) {
        f.host = host;
        f.fm = this;
        f.containerId = containerId;
        if (!c.list.contains(f)) c.list.add(f);
        if (target > 0) f.moveTo(target);
    }

    void remove(Fragment f) {
        c.list.remove(f);
        f.moveTo(0);
    }

    void moveAll(int state) {
        target = state;
        for (Object f : new ArrayList(c.list)) ((Fragment) f).moveTo(state);
    }

    /**
     * Drops the action, so back-stack pops never happen here.
     */
    public final void x(P_2 action, boolean allowLoss) {
    }
}
