// Stand-in for Firebase's CustomThreadFactory settings.
package app.concurrent;

import android.os.StrictMode;

public class PriorityRunnable {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
