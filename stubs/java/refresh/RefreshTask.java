// Stand-in for AndroidX Loader's AsyncTaskLoader.LoadTask.
package refresh;

public class RefreshTask {
    public boolean pending;

    public void execute() { }
}
