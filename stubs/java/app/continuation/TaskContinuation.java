// Stand-in for a Google Play services Tasks continuation.
package app.continuation;

import app.tasks.Task;

public class TaskContinuation {
    public TaskContinuation(Object owner, Task first, Task second, int kind) {}
}
