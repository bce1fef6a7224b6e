// Stand-in for WorkManager's WorkManagerImpl.
package engine;

import sources.DataSource;
import time.TimeSource;

public class WorkRunner {
    public static final Object MARKER = new Object();

    /**
     * Ignores every argument, unlike WorkManager.
     */
    public WorkRunner(DataSource a, DataSource b, DataSource c, DataSource d, WorkConfig e, WorkConfig f, TimeSource g) {}
}
