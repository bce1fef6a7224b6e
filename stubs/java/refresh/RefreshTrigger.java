// Stand-in for AndroidX Loader's AsyncTaskLoader.
package refresh;

public class RefreshTrigger {
    public RefreshTask task;
}
