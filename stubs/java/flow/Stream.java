// Stand-in for kotlinx.coroutines' Flow.
package flow;

import coroutine.Resumable;

public interface Stream {
    Object runSuspending(Collector collector, Resumable frame);
}
