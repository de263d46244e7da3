// Stand-in for an RPC library's subchannel tasks: kind 19 records a transport's shutdown status and
// drops it as the ready one; kind 2 marks a transport in use or not.
package transport;

import rpc.CallStatus;

public final class TransportTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final boolean flag;

    public TransportTask(int kind, Object first, Object second) {
        this(kind, first, second, false);
    }

    public TransportTask(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 19) {
            app.update.flow.UpdateCoordinator listener = (app.update.flow.UpdateCoordinator) first;
            Subchannel subchannel = (Subchannel) listener.state;
            subchannel.shutdownStatus = (CallStatus) second;
            if (subchannel.ready == listener.holder) subchannel.ready = null;
        } else {
            Subchannel subchannel = (Subchannel) first;
            if (flag) subchannel.inUse.add((ConnectionHandle) second);
            else subchannel.inUse.remove((ConnectionHandle) second);
        }
    }
}
