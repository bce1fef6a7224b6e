// Stand-in for ExoPlayer's ListenerSet handler callback.
package listeners;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {
    public HandlerCallback(Object owner) {}

    @Override
    public boolean handleMessage(Message msg) { return false; }
}
