// Stand-in for androidx.core.view.WindowInsetsCompat.Impl.
package P;

public class w0_2 {
    public boolean m() { return false; }
}
