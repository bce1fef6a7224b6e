/*
 * Feeds tasks into a queue and hands a single runner object to a delegate executor, tracking a
 * numeric state and a version counter under the queue's lock. execute wraps and enqueues the task,
 * asks the delegate to run the runner outside the lock, and after a successful hand-off may move
 * the state from 2 to 3. In states 3 and 4 a new task is only added to the queue, and the runner
 * is not submitted again.
 */
package app.executor;

import L2.s_2;

import app.async.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {

    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor delegate;
    public final ArrayDeque queue;
    /**
     * Starts at 1. execute sets it to 2 when it submits the runner and to 3 after the delegate
     * accepts it, and treats 3 and 4 as states where tasks are only queued.
     */
    public int state;
    /**
     * Read when the runner is submitted and compared afterwards; if the value no longer matches,
     * the state is left as it is.
     */
    public long version;
    public final DispatchTask runner;

    public SequentialExecutor(Executor delegate) {
        this.queue = new ArrayDeque();
        this.state = 1;
        this.version = 0L;
        this.runner = new DispatchTask(this);
        s_2.f(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        s_2.f(runnable);
        long version;
        QueuedRunnable queuedRunnable;
        synchronized (this.queue) {
            int state = this.state;
            if (state != 4 && state != 3) {
                version = this.version;
                // Keeping the wrapper in a local lets the exact queued object be taken out again
                // with removeLastOccurrence if the delegate rejects the runner.
                queuedRunnable = new QueuedRunnable(runnable, 0);
                this.queue.add(queuedRunnable);
                this.state = 2;
            } else {
                this.queue.add(runnable);
                return;
            }
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int currentState = this.state;
                // The task is only taken back while the state is 1 or 2, and only if the wrapper
                // is still in the queue.
                boolean removed = (currentState == 1 || currentState == 2) && this.queue.removeLastOccurrence(queuedRunnable);
                // A rejection is only swallowed when the task could not be taken back from the queue
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // Unlocked early exit; the state is checked again under the lock before it is changed.
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // Only moves 2 to 3 if the version is unchanged since submission, e.g. version 0 read
            // before the hand-off and still 0 now.
            if (this.version == version && this.state == 2) {
                this.state = 3;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
