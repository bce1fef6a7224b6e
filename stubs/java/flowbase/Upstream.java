// Stand-in for kotlinx.coroutines' AbstractFlow.
package flowbase;

import coroutine.Resumable;
import flow.Collector;

public interface Upstream {
    Object runSuspending(Collector collector, Resumable frame);
}
