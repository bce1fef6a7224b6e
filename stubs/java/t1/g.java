// Stand-in for Firebase datatransport's Uploader (nothing is uploaded).
package t1;

import android.content.Context;

public class g {
    public Context a;
    public u1.d c;
    public c_2 d = new c_2();
    public v1.c_2 f;
    public Object i;

    public void a(n1.i_2 context, int attempt) {
    }
}
