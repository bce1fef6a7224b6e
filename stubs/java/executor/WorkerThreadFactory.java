// Stand-in for Glide's GlideExecutor thread factory.
package executor;

public class WorkerThreadFactory {
    public boolean preventNetwork;
    public Object errorStrategy;
}
