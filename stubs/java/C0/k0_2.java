// Stand-in for androidx.recyclerview.widget.RecyclerView.State.
package C0;

public class k0_2 {
    public int count;

    public final int b() { return count; }
}
