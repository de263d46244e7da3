// Stand-in for an RPC library's call status: a code and a description.
package rpc;

public final class CallStatus {
    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
