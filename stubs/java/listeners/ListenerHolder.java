// Stand-in for ExoPlayer's ListenerSet.ListenerHolder.
package listeners;

import android.util.SparseBooleanArray;

public class ListenerHolder {
    public Object listener;
    public boolean released, pending;
    public Flags flags;

    public static class Flags {
        public SparseBooleanArray bits;
    }
}
