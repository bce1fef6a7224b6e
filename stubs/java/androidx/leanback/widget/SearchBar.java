// Stand-in for androidx.leanback.widget.SearchBar: a row holding the search text field; the search action submits its text.
package androidx.leanback.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Unlike the library bar, it has only the text field: no speech button or badge.
 */
public class SearchBar extends RelativeLayout {
    public boolean F;
    public r0_2 b;
    public final Handler r = new Handler(Looper.getMainLooper());
    public final SearchEditText editText;

    public SearchBar(Context c) { this(c, null); }
    public SearchBar(Context c, AttributeSet a) {
        super(c, a);
        editText = new SearchEditText(c);
        editText.setSingleLine(true);
        editText.q = new S_2(this, 0);
        editText.setOnEditorActionListener(new app.player.EditorActionListener(this, 2));
        addView(editText, new LayoutParams(-1, -2));
    }

    public final void a() {}
    public final void b() { F = true; }
    public final void c() { F = false; }

    final void submit() {
        String query = editText.getText().toString();
        if (!query.isEmpty() && b != null) b.onSearchQuerySubmit(query);
    }
}
