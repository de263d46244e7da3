// Stand-in for an RPC library's listener tasks: kind 0 makes the listener's transport the ready one;
// kind 1 (terminated) drops it if it still is.
package transport;

public final class ListenerTask implements Runnable {
    private final app.update.flow.UpdateCoordinator listener;
    private final int kind;

    public ListenerTask(app.update.flow.UpdateCoordinator listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        Subchannel subchannel = (Subchannel) listener.state;
        if (kind == 0) subchannel.ready = (ClientConnection) listener.holder;
        else if (subchannel.ready == listener.holder) subchannel.ready = null;
    }
}
