/*
 * Gathers the seriesId of every flagged row in activity.categoryAdapter.items into a
 * comma-separated string on the thread that runs it. It then hands the string to a ScheduleTask on
 * a new thread, so the sending does not block the caller.
 */
package app.player;

import com.selveria.SettingsActivity;

import java.util.Iterator;

/**
 * Runnable that walks the active selection. Mode 0 gathers the seriesIds of rows with index 1, and
 * other modes gather rows with views 1. It then starts a ScheduleTask that sends them as the hidden or
 * locked ids.
 */
public final class ExportListRunnable implements Runnable {

    /**
     * The adapter's items are read when run is called, not when this object is built.
     */
    public final SettingsActivity activity;

    public final int mode;

    public ExportListRunnable(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                StringBuilder parentIds = new StringBuilder();
                Iterator<StreamItem> iterator = activity.categoryAdapter.items.iterator();

                // The inner do-while skips unflagged rows and the outer loop appends each flagged
                // one; when the iterator runs out the task starts and the method returns from
                // inside the loop. Example: rows with seriesId 5, 8, 9 and index 1, 0, 1 give
                // "5,9".
                while (true) {
                    StreamItem categoryItem;
                    do {
                        if (!iterator.hasNext()) {
                            new Thread(new ScheduleTask(0, "hide", parentIds.toString())).start();
                            return;
                        }

                        categoryItem = iterator.next();
                    } while (categoryItem.index != 1);

                    // Commas go only between ids, so with no flagged rows an empty string is still
                    // sent.
                    if (parentIds.length() > 0) {
                        parentIds.append(',');
                    }

                    parentIds.append(categoryItem.seriesId);
                }
            default:
                StringBuilder sb = new StringBuilder();
                Iterator<StreamItem> iterator2 = activity.categoryAdapter.items.iterator();

                while (true) {
                    StreamItem categoryItem;
                    do {
                        if (!iterator2.hasNext()) {
                            // Same walk as mode 0, but rows are flagged by views == 1 and the list
                            // is sent with "lock".
                            new Thread(new ScheduleTask(0, "lock", sb.toString())).start();
                            return;
                        }

                        categoryItem = iterator2.next();
                    } while (categoryItem.views != 1);

                    if (sb.length() > 0) {
                        sb.append(',');
                    }

                    sb.append(categoryItem.seriesId);
                }
        }
    }
}
