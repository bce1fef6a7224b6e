// Stand-in for androidx.leanback.widget.ListRow.
package androidx.leanback.widget;

import androidx.emoji2.text.m_2;

public class T_2 {
    public final m_2 a;
    public final a_2 b;

    public T_2(m_2 header, a_2 adapter) { a = header; b = adapter; }
}
