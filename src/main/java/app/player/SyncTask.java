/*
 * Chains two of the state's tasks and handles their combined outcome. f, and b in mode 0, obtain
 * fresh tasks from c and d, combine them with y and continue on executor b with a G0.i_2 built
 * over both. In the other mode, b handles the finished result: on success it resets the cache
 * slot, calls cache.b.a() and passes the container's JSON array to handler a. It then hands the
 * container to the notifier and queues one NotifyTask per entry of m_3. It returns true on success
 * and false on failure.
 */
package app.player;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class SyncTask  implements b3.a_2, b3.g {
    public final c4.b_2 state;
    public final int mode ;

    public SyncTask(c4.b_2 state, int mode) {
        this.mode = mode ;
        this.state = state;
    }

    @Override
    public b3.q_2 f(Object o) {
        c4.b_2 state = this.state;
        b3.q_2 firstTask = state.c.b();
        b3.q_2 secondTask = state.d.b();
        return I0.a_2.y(firstTask, secondTask).e(state.b, new G0.i_2(state, firstTask, secondTask, 1));
    }


    @Override
    public Object b(b3.q_2 task) {
        switch (this.mode){
            case 0 :
                c4.b_2 current = this.state;
                // The same two task objects go both to y and to the continuation, so the
                // continuation reads the results of the tasks it waited on.
                b3.q_2 first = current.c.b();
                b3.q_2 second = current.d.b();
                return I0.a_2.y(first, second).e(current.b, new G0.i_2(current, first, second, 1));
            default :
                final c4.b_2 config = this.state;
                config.getClass();
                // A failed task returns false without touching the cache or the notifier.
                if (task.i()) {
                    d4.d cache = config.c;
                    synchronized (cache) {
                        // The slot is reset to a completed null task while holding the cache's
                        // lock, before b.a() runs.
                        cache.c = I0.a_2.i(null);
                    }
                    cache.b.a();
                    d4.f_2 container = (d4.f_2) task.g();
                    // A successful task carrying a null container still returns true after the
                    // cache is cleared.
                    if (container != null) {
                        JSONArray jSONArray = container.d;
                        I3.c_2 handler = config.a;
                        if (handler != null) {
                            try {
                                // Conversion or handler errors are swallowed, so the notifier step
                                // below still runs.
                                handler.a(c4.b_2.e(jSONArray));
                            } catch (I3.a_2 | JSONException unused) {
                            }
                        }
                        e4.a_2 notifier = config.i;
                        // A c4.d thrown by M stops both M and the queueing loop, but the result
                        // stays true.
                        try {
                            ((P1.v_2) notifier.k).M(container);
                            for (Object listener : (Set) notifier.m_3) {
                                ((Executor) notifier.l).execute(new NotifyTask(2));
                            }
                        } catch (c4.d unused2) {
                        }
                    }
                    return true;
                }
                return false;
        }

    }
}
