/*
 * A Runnable with two uses chosen by mode. Mode 0, built by SubtitleUpdater, translates one
 * subtitle text off the main thread and posts the result to the UI thread with the counter value
 * it was given. Mode 1 makes one upload attempt for an event context: it runs an A3.m_2 step
 * through the guard and checks connectivity. If connected it calls uploader.a; if offline it
 * queues a t1.e_2 retry through the guard. A v1.a_2 failure reschedules with the attempt raised by
 * one. The completion runnable runs whichever way the attempt ends.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.support.DispatchRunnable;

import com.selveria.Player;

import java.util.Objects;

public final class UploadTask implements Runnable {
    public final int mode ;
    public final Object source;
    public final Object data;
    public final Object extra;

    /**
     * Mode 0 constructor. attempt receives the pendingSeekCount value from SubtitleUpdater, not a
     * retry count.
     */
    public UploadTask(Player player, String cleaned, String targetLang, int mediaPosition) {
        this.mode = 0 ;
        this.source = player;
        this.data = cleaned;
        this.extra = targetLang;
        this.attempt = mediaPosition;
    }

    @Override
    public final void run() {
        switch (this.mode){
            case 1  :final t1.g uploader = (t1.g) this.source;
                n1.i_2 eventContext = (n1.i_2) this.data;
                int attempt = this.attempt;
                Runnable runnable = (Runnable) this.extra;
                // Both j() calls go through guard cast to u1.h_2, and a v1.a_2 from either lands
                // in the catch below.
                v1.c_2 guard = uploader.f;
                try {
                    final u1.d store = uploader.c;
                    // requireNonNull fails fast before the store is wrapped in A3.m_2 and handed
                    // to j().
                    Objects.requireNonNull(store);

                    ((u1.h_2) guard).j(new A3.m_2(store,15));
                    // Null network info is treated as offline, just like a network that is not
                    // connected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.a(eventContext, attempt);
                        return;
                    }
                    // without a network the work is handed back for a later retry
                    t1.e_2 retryTask = new t1.e_2(uploader, eventContext, attempt);
                    ((u1.h_2) guard).j(retryTask);
                    return;

                } catch (v1.a_2 unused) {
                    t1.c_2 scheduler = uploader.d;
                    // The same context is scheduled again with the attempt incremented, for
                    // example 2 becomes 3, and false as the third argument.
                    scheduler.a(eventContext, attempt + 1, false);
                } finally {
                    // runnable runs on every path, including the early returns and the v1.a_2
                    // case.
                    runnable.run();
                }
                break ;
            default :
                Player player = (Player) this.source;
                player.getClass();
                // line breaks are masked as "00100" so that they survive the translation
                String replace = ((String) this.data).replace("\n", "00100").trim();
                String str = (String) this.extra;
                // Masked breaks are restored and the text trimmed again. translateText runs on
                // whatever thread executes run(), such as ioExecutor.
                String trim = Player.translateText(replace, str).replace("00100", "\n").trim();
                int sequence = this.attempt;
                // The translated text and the counter value go to DispatchRunnable mode 4 on the
                // UI thread.
                player.runOnUiThread(new DispatchRunnable(player, sequence, trim, 4));

        }

    }
    /**
     * Declared after run(), but both constructors assign it before use.
     */
    public final int attempt;

    /**
     * Mode 1 constructor. extra holds the completion runnable and data the event context.
     */
    public UploadTask(t1.g uploader, n1.i_2 eventContext, int attempt, Runnable runnable) {
        this.mode = 1 ;
        this.source = uploader;
        this.data = eventContext;
        this.attempt = attempt;
        this.extra = runnable;
    }
}
