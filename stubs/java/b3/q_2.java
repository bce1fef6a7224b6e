// Stand-in for Play services' Task: completed at creation (result or exception); listeners run on the main thread.
package b3;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class q_2 {
    public final Object result;
    public final Exception exception;

    public q_2(Object result, Exception exception) { this.result = result; this.exception = exception; }

    public boolean i() { return exception == null; }
    public Object g() { return result; }
    public Exception f() { return exception; }

    public q_2 b(c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    /**
     * Runs the continuation at once on the calling thread and ignores the executor, where the
     * library runs it on that executor.
     */
    public q_2 e(Executor executor, a_2 continuation) {
        try {
            Object r = continuation.b(this);
            return r instanceof q_2 ? (q_2) r : new q_2(r, null);
        } catch (Exception e) {
            return new q_2(null, e);
        }
    }

    public q_2 j(Executor executor, g continuation) {
        if (!i()) return this;
        try {
            return continuation.f(result);
        } catch (Exception e) {
            return new q_2(null, e);
        }
    }
}
