// Stand-in for kotlinx.coroutines' FlowCollector.
package flow;

public interface Collector {
}
