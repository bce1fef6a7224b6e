// Stand-in for OkHttp's TaskLogger.
package app.logging;

public final class TaskLog {
    public static void log(Object task, Object queue, String message) {}

    /**
     * Returns no text here; OkHttp formats the nanos as readable text.
     */
    public static String formatDuration(long nanos) { return ""; }
}
