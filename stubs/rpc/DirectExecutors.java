// Stand-in for a renamed Firebase internal: an executor that runs a task on the calling thread.
package rpc;

import java.util.concurrent.Executor;

public enum DirectExecutors implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
