// Stand-in for WorkManager's Schedulers.
package engine;

import time.TimeSource;

public class WorkScheduler {
    public WorkScheduler(WorkStore store, TimeSource clock) {}
}
