// Stand-in for OkHttp's TaskRunner.
package app.concurrent;

import app.dispatch.Dispatcher;
import java.util.logging.Logger;

public class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    public Dispatcher backend;

    /**
     * Returns no task here, and runTask runs nothing, unlike OkHttp's runner.
     */
    public ScheduledTask nextTask() { return null; }
    public static void runTask(TaskRunner runner, ScheduledTask task) { }
}
