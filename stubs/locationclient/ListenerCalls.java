// Stand-in for Play services' location listener calls: removing a listener completes the task with
// whether it was registered.
package locationclient;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerCalls {
    public static final ListenerCalls shared = new ListenerCalls();

    public void unregister(LocationServiceClient client, Object key, boolean flush, TaskCompletionSource<Boolean> source) {
        boolean removed;
        synchronized (client) {
            removed = client.listenerKeys.remove(key);
        }
        client.release(key);
        source.setResult(removed);
    }
}
