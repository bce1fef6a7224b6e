// Stand-in for a Google Play services Tasks listener holder.
package app.tasks;

public class CallbackHolder {
    public final Object lock = new Object();
    public Object callback;
}
