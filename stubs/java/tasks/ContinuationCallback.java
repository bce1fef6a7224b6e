// Stand-in for Google Play services' ContinueWithCompletionListener.
package tasks;

public class ContinuationCallback {
    public TaskContinuation continuation;
    public PendingTask resultTask;
}
