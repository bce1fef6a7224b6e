// Stand-in for Google Play services' Task implementation.
package tasks;

import java.util.concurrent.Executor;

/**
 * Drops every result, error and listener that a real Task would deliver.
 */
public class PendingTask {
    public boolean canceled;

    public Object getResult() { return null; }
    public Exception getException() { return null; }
    public PendingTask addSuccessListener(Executor executor, Object listener) { return this; }
    public PendingTask addFailureListener(Executor executor, Object listener) { return this; }
    public PendingTask addCanceledListener(Executor executor, Object listener) { return this; }
    public void setResult(Object result) { }
    public void setException(Exception exception) { }
    public boolean setCanceled() { return false; }
}
