// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package coroutines;

public class TaskDispatcher {
    /**
     * False; kotlinx defaults to true.
     */
    public boolean isDispatchNeeded(Object context) { return false; }
    public void dispatch(Object context, Runnable block) { }
}
