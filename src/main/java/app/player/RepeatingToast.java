/*
 * Shows the same short toast every 2 seconds until elapsedMs reaches durationMs, rescheduling
 * itself on a Handler bound to the running thread's looper. With durationMs 5000, toasts appear at
 * 0, 2000 and 4000 ms, and a durationMs of 0 shows none.
 */
package app.player;

import android.os.Handler;
import android.widget.Toast;

import com.selveria.Functions;

public final class RepeatingToast implements Runnable {
    public final int durationMs;
    public final android.content.Context host;
    public final String message;
    public int elapsedMs;

    public RepeatingToast(int durationMs, android.content.Context host, String message) {
        this.durationMs = durationMs;
        this.host = host;
        this.message = message;
        this.elapsedMs = 0;
    }

    @Override
    public void run() {
        if (elapsedMs < durationMs) {
            Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
            // elapsedMs is never reset, so an instance counts its duration only once; posting it
            // again after it ends shows nothing.
            elapsedMs += 2000;
            // Reschedule the same job to run again in 2 seconds
            new Handler().postDelayed(this, 2000);
        }
    }
}
