// Stand-in for Guava's SequentialExecutor queued task wrapper.
package app.executor;

public final class QueuedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public QueuedRunnable(Runnable task, int kind) { this.task = task; this.kind = kind; }

    @Override
    public void run() { task.run(); }
}
