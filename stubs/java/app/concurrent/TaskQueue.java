// Stand-in for OkHttp's TaskQueue.
package app.concurrent;

public class TaskQueue {
    public TaskRunner runner;
}
