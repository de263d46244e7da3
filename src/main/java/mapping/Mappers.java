package mapping;

import dnswire.ResourceRecord;

import model.DnsAnswer;

import java.util.function.Function;

/**
 * Kind 5 turns an A record into a DnsAnswer with its TTL and dotted IPv4 address. Other kinds
 * have lost their body and fail.
 */
public final class Mappers implements Function<Object, Object> {
    public final int kind;

    public Mappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind != 5) {
            throw new UnsupportedOperationException("Mappers kind " + this.kind);
        }
        ResourceRecord record = (ResourceRecord) obj;
        byte[] a = record.data;
        String address = (a[0] & 0xff) + "." + (a[1] & 0xff) + "." + (a[2] & 0xff) + "." + (a[3] & 0xff);
        return new DnsAnswer(record.ttl, address);
    }
}
