// Stand-in for kotlinx.coroutines' LimitedDispatcher.
package limited;

import coroutines.TaskDispatcher;

public class LimitedQueueDispatcher {
    public TaskDispatcher dispatcher;

    /**
     * Always null here, whereas kotlinx.coroutines hands out queued tasks.
     */
    public Runnable nextTask() { return null; }
}
