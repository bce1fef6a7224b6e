/*
 * Runnable in which only mode 0 sends a request: a settings call for Functions.contentType that
 * sets parameter to ids, with the stored user id and the encoded username and password added.
 */
package app.player;

import android.net.Uri;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.selveria.Functions;
import com.selveria.MainActivity;
import network.RequestSender;

public final class ScheduleTask implements Runnable {
    public final int mode;

    // Mode 0: the settings parameter ("lock" or "hide") and the category ids that have it set.
    public String parameter, ids;

    public ScheduleTask(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 needs this constructor; with the one-argument form, parameter and ids stay null and
     * would be appended as the text null.
     */
    public ScheduleTask(int mode, String parameter, String ids) {
        this(mode);
        this.parameter = parameter;
        this.ids = ids;
    }

    private void prepare() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // parameter and ids are added without encoding, so the ids must already be
                // URL-safe; contentType completes the settings action name.
                RequestSender.send(Functions.serverUrl, "/thekee_api.php?action=settings_" + Functions.contentType + "&" + parameter + "=" + ids + "&user_id=" + Functions.userId
                        + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password));
                return;
            case 1:
                int id = MainActivity.DEFAULT_ID;
                return;
            case 2:
                throw null;
            default:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
