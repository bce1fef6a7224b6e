// Stand-in for androidx.leanback.widget.HeaderItem (obfuscated into this package).
package androidx.emoji2.text;

public class m_2 {
    public final String b;
    public final long a;
    public CharSequence k;

    public m_2(String name, long id) { b = name; a = id; }
}
