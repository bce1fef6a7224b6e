// Stand-in for Google Play services' TaskExecutors.
package tasks;

public final class TaskExecutorHolder {
    public static final InlineExecutor direct = new InlineExecutor();
}
