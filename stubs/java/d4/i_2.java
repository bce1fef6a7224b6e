// Stand-in for Firebase Remote Config's ConfigFetchHandler (no fetch is made).
package d4;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public class i_2 {
    public d e = new d();
    public Executor c = Runnable::run;
    public n_2 g = new n_2();

    public h_2 b(String installationId, String token, Date date, Map attrs) { throw new c4.c_2("No fetch in this build.", null); }

    public Object c(b3.q_2 task, long minInterval, Map attrs) { return task; }
}
