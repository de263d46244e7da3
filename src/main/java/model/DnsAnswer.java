package model;

/**
 * One A record: its time to live in seconds (-1 when the reply gave none) and the IPv4 address.
 */
public final class DnsAnswer {
    public final int ttl;
    public final String address;

    public DnsAnswer(int ttl, String address) {
        this.ttl = ttl;
        this.address = address;
    }
}
