// Stand-in for kotlinx.coroutines' StateFlowImpl.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "value");
    public volatile Object value;

    public StateHolder(Object value) { this.value = value; }

    /**
     * Compares by identity; kotlinx compares by equals.
     */
    public boolean compareAndSet(Object expect, Object update) { return VALUE_UPDATER.compareAndSet(this, expect, update); }
}
