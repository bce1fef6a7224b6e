// Stand-in for Google Play services' Continuation / SuccessContinuation.
package tasks;

public interface TaskContinuation {
    PendingTask then(Object result) throws Exception;
    Object apply(PendingTask task) throws Exception;
}
