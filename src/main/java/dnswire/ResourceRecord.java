package dnswire;

/**
 * One answer record of a DNS wire-format reply: owner name, type, TTL and raw data.
 */
public final class ResourceRecord {
    public final byte[] name;
    public final short type;
    public final int ttl;
    public final byte[] data;

    public ResourceRecord(byte[] name, short type, int ttl, byte[] data) {
        this.name = name;
        this.type = type;
        this.ttl = ttl;
        this.data = data;
    }
}
