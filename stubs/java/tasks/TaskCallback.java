// Stand-in for Google Play services' task continuation callback.
package tasks;

public class TaskCallback {
    public Object handle, listener;

    public void onFailure(Exception exception) { }
    public void onCanceled() { }
}
