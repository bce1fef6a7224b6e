// Stand-in for Google Play services' Tasks executor listener.
package app.tasks;

import java.util.concurrent.Executor;

public class ExecutorListener {
    public ExecutorListener(Executor executor, Object listener, Task task, int kind) {}
}
