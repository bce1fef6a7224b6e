// Stand-in for Google Play services' OnCanceledListener.
package app.tasks;

public interface TaskCallback {
    void onTaskDone();
}
