// Stand-in for androidx.leanback.widget.SearchEditText.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchEditText extends EditText {
    public t0_2 q;

    public SearchEditText(Context c) { super(c); }
    public SearchEditText(Context c, AttributeSet a) { super(c, a); }
}
