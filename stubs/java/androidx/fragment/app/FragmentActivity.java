// Stand-in for androidx.fragment.app.FragmentActivity under its readable name (code in B_2).
package androidx.fragment.app;

public class FragmentActivity extends B_2 {
}
