// Stand-in for the camera library's capture-session control: applies config on its executor.
package imagequeue;

import java.util.concurrent.Executor;

/**
 * Plain replacement for the camera library's capture-session control: session configuration is
 * applied on its executor; applied counts the updates.
 */
public final class SessionConfigControl {
    public final Executor executor;
    public int applied;

    public SessionConfigControl(Executor executor) {
        this.executor = executor;
    }
}
