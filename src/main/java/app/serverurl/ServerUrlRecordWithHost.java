/*
 * A server URL record keyed by a single host. serialize writes the host and then the inherited
 * fields into a ValueHolder and encodes the bytes to form the cache key, and equals adds a host
 * match to the checks of ServerUrlRecord.
 */
package app.serverurl;

import app.core.ValueHolder;

import java.util.Objects;

import app.card.ListUtils;

import mapping.Mapper;

import security.TlsStrategy;

import app.dns.model.RecordList;

public final class ServerUrlRecordWithHost extends ServerUrlRecord {
    public final String host;

    /**
     * The second argument is the host; the others go to the superclass in the order scheme,
     * hostHeader, port, sni, tlsStrategy, certificates, sourceRecord.
     */
    public ServerUrlRecordWithHost(String str, String str2, String str3, Integer num, String str4, TlsStrategy tlsStrategy, ByteChunks byteChunks, RecordList recordList) {
        super(str, str3, num, str4, tlsStrategy, byteChunks, recordList);
        this.host = str2;
    }

    @Override
    public final String serialize() {
        ValueHolder valueHolder = new ValueHolder(20);
        // Putting the host first and keeping this field order fixes the key, so reordering these
        // writes changes every cached key.
        valueHolder.writeStringBytes(this.host);
        valueHolder.writeStringBytes(this.scheme);
        valueHolder.writeStringBytes(this.hostHeader);
        valueHolder.writeStringBytes(this.port);
        valueHolder.writeStringBytes(this.sni);
        valueHolder.writeStringBytes(this.tlsStrategy);
        valueHolder.writeMappedBytes(this.certificates, new Mapper(4));
        valueHolder.writeMappedBytes(this.sourceRecord, new Mapper(5));
        return ListUtils.encode(valueHolder.toByteArray2());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerUrlRecordWithHost)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return this.host.equals(((ServerUrlRecordWithHost) obj).host);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.host});
    }
}
