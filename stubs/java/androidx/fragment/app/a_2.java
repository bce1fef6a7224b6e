// Stand-in for androidx.fragment.app.BackStackRecord (FragmentTransaction; holds the code).
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    final FragmentManager fm;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(FragmentManager fm) { this.fm = fm; }

    public final void j(int containerId, Fragment f) { ops.add(new Object[]{containerId, f}); }

    public final void i(Fragment f) { ops.add(new Object[]{null, f}); }

    public final int e() {
        for (Object[] op : ops) {
            Fragment f = (Fragment) op[1];
            if (op[0] == null) { fm.remove(f); continue; }
            int id = (Integer) op[0];
            for (Object o : fm.c.v()) {
                Fragment old = (Fragment) o;
                if (old != f && old.containerId == id) fm.remove(old);
            }
            fm.add(f, id);
        }
        ops.clear();
        return 0;
    }
}
