// Stand-in for Google Play services' Task (twin of b3.q_2).
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class Task extends b3.q_2 {
    public final ArrayDeque<Object> listenerQueue = new ArrayDeque<>();

    public Task() { super(null, null); }

    public Task continueWith(Executor executor, Object continuation) { return null; }

    public void notifyListeners() {}
}
