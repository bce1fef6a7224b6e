// Stand-in for OkHttp's Task.
package app.concurrent;

public class ScheduledTask {
    public TaskQueue queue;
}
