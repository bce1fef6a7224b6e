// Stand-in for ProfileInstaller's direct executor.
package app.support;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) { command.run(); }
}
