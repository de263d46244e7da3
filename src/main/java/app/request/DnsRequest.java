package app.request;

/**
 * One name to resolve, with the client subnet to pass on (null for none).
 */
public final class DnsRequest {
    public final String name;
    public final String clientSubnet;

    public DnsRequest(String name, String clientSubnet) {
        this.name = name;
        this.clientSubnet = clientSubnet;
    }
}
