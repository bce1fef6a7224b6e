// Stand-in for Firebase Remote Config's ConfigCacheClient.
package d4;

import java.util.concurrent.Executor;

public class d {
    public Executor a = Runnable::run;
    public p_2 b = new p_2();
    public b3.q_2 c;

    public b3.q_2 b() { return c != null ? c : I0.a_2.i(null); }
}
