// Stand-in for Google Play services' direct task executor.
package tasks;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) { command.run(); }
}
