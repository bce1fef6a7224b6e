// Stand-in for a kotlinx.coroutines FlowCollector wrapper.
package state;

import flow.Collector;

public class ForwardingCollector implements Collector {
    public ForwardingCollector(Collector downstream, int kind) {}
}
