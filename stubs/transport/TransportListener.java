// Stand-in for an RPC library's transport listener.
package transport;

import rpc.CallStatus;

public interface TransportListener {
    void onShutdown(CallStatus status);

    void onReady();

    void onTerminated();

    void onInUse(boolean inUse);
}
