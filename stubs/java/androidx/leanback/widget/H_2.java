// Stand-in for a GuidedActionAdapter view holder with its list (library internal).
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public class H_2 {
    public Object s;
    public RecyclerView b;
}
