// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient.
package app.config;

import java.util.concurrent.ScheduledExecutorService;

public class StreamClient {
    public Metadata metadata;
    public Object clock;
    public Object installations;
    public ScheduledExecutorService executor;

    /**
     * Always false; the library checks listeners and connection state.
     */
    public boolean canStart() { return false; }

    public void setInProgress(boolean inProgress) {}

    public void scheduleRetry() {}

    public static class Metadata {
        public BackoffInfo getBackoffInfo() { return null; }
    }
}
