package app.player;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.selveria.MainActivity;

public final class ScheduleTask implements Runnable {
    public final int mode;

    public ScheduleTask(int mode) {
        this.mode = mode;
    }

    private void prepare() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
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
