// Stand-in for androidx.fragment.app.Fragment under its obfuscated name (code in Fragment).
package androidx.fragment.app;

public class y_2 extends Fragment {
}
