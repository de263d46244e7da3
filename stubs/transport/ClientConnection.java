// Stand-in for an RPC library's client transport: one connection with its log id.
package transport;

import rpc.Identified;

public final class ClientConnection implements Identified, ConnectionHandle {
    private final LogId logId;

    public ClientConnection(long id) {
        this.logId = new LogId(id);
    }

    @Override
    public LogId logId() {
        return logId;
    }
}
