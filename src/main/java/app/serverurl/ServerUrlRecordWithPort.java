/*
 * A server URL record keyed by a host and a separate int port. The host and port are written ahead
 * of the inherited fields in serialize and are also compared in equals. The int port2 always has a
 * value, while the inherited port is an Integer that may be null.
 */
package app.serverurl;

import app.core.ValueHolder;

import java.util.Objects;

import app.card.ListUtils;

import mapping.Mapper;

import security.TlsStrategy;

import app.dns.model.RecordList;

public final class ServerUrlRecordWithPort extends ServerUrlRecord {
    public final String host;
    /**
     * Set apart from the inherited port; both are written into the key and compared in equals.
     */
    public final int port2;

    /**
     * The arguments run host, port2, then the superclass order scheme, hostHeader, port, sni,
     * tlsStrategy, certificates, sourceRecord.
     */
    public ServerUrlRecordWithPort(String str, int i3, String str2, String str3, Integer num, String str4, TlsStrategy tlsStrategy, ByteChunks byteChunks, RecordList recordList) {
        super(str2, str3, num, str4, tlsStrategy, byteChunks, recordList);
        this.host = str;
        this.port2 = i3;
    }

    @Override
    public final String serialize() {
        ValueHolder valueHolder = new ValueHolder(20);
        valueHolder.writeStringBytes(this.host);
        // Written right after the host and before the shared fields; the certificates and source
        // record come last through their mappers.
        valueHolder.writeStringBytes(this.port2);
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
        if (!(obj instanceof ServerUrlRecordWithPort)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ServerUrlRecordWithPort serverUrlRecordWithPort = (ServerUrlRecordWithPort) obj;
        // The int ports are compared first, then the host, with super.equals already matching the
        // shared fields.
        if (this.port2 != serverUrlRecordWithPort.port2 || !this.host.equals(serverUrlRecordWithPort.host)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.host, Integer.valueOf(this.port2)});
    }
}
