// Stand-in for androidx.activity.ComponentActivity (library internal helper).
package androidx.activity;

public class l_2 {
    public static void g(l_2 activity) {}
}
