package app.player;

/** Rollout listener notification posted by SyncTask; no listener is registered here. */
public final class NotifyTask implements Runnable {
    public final int kind;

    public NotifyTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
