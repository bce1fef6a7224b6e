// Stand-in for a library callback runnable (profile installer diagnostics result).
package A0;

import app.dispatch.Dispatcher;

public final class EventCallbackTask implements Runnable {
    public final Dispatcher callback;
    public final String key;
    public final Object value;
    public final int kind;

    public EventCallbackTask(Dispatcher callback, String key, Object value, int kind) {
        this.callback = callback; this.key = key; this.value = value; this.kind = kind;
    }

    @Override
    public void run() { }
}
