// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name (code in RecyclerView.ViewHolder).
package C0;

import android.view.View;

public class o0_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View a;

    public o0_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    public final int c() { return position; }
    public final int d() { return position; }
    public final boolean l() { return false; }
}
