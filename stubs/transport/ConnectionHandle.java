// Stand-in for an RPC library's client transport handle.
package transport;

public interface ConnectionHandle {
}
