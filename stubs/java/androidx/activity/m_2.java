// Stand-in for androidx.activity.ComponentActivity (library internal helper).
package androidx.activity;

public class m_2 {
    public static void a(m_2 activity) {}
}
