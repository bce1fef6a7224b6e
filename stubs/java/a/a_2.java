// Stand-in for androidx.viewbinding.ViewBindings under its obfuscated name (code in ViewBindings).
package a;

import android.view.View;

public class a_2 extends androidx.viewbinding.ViewBindings {
    public static View j(View root, int id) { return findChildViewById(root, id); }
}
