// Stand-in for an ExoPlayer audio event dispatcher lambda (plain: delivers to no listener).
package A1;

public final class DispatchTask implements Runnable {
    public final q_2 dispatcher;
    public final int kind;
    public final Object value;

    public DispatchTask(q_2 dispatcher, int kind, Object value) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
