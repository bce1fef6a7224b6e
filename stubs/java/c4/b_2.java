// Stand-in for Firebase Remote Config: fetchAndActivate completes without a value, so getString gives "".
package c4;

import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONException;

public class b_2 {
    static b_2 instance;
    public I3.c_2 a;
    public Executor b = Runnable::run;
    public d4.d c = new d4.d(), d = new d4.d();
    public e4.a_2 i = new e4.a_2();

    public static synchronized b_2 b() {
        if (instance == null) instance = new b_2();
        return instance;
    }

    public b3.q_2 a() { return I0.a_2.i(Boolean.FALSE); }

    public String c() { return ""; }

    public static Object e(JSONArray a) throws JSONException { return a; }
}
