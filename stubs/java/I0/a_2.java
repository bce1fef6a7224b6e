// Stand-in for Play services' Tasks (com.google.android.gms.tasks.Tasks is its readable name).
package I0;

import b3.q_2;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class a_2 {
    public static q_2 i(Object result) { return new q_2(result, null); }
    public static q_2 g(Exception e) { return new q_2(null, e); }
    public static q_2 y(q_2... tasks) { return new q_2(Arrays.asList(tasks), null); }

    /**
     * Runs the callable at once on the caller's thread, ignoring executor, unlike Tasks.call.
     */
    public static q_2 d(Executor executor, Callable c) {
        try {
            return new q_2(c.call(), null);
        } catch (Exception e) {
            return new q_2(null, e);
        }
    }
}
