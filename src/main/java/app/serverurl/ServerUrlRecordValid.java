/*
 * Holds the connection parameters shared by server URL records: scheme, host header, optional
 * port, SNI, TLS strategy and certificate chunks. equals and hashCode cover all six fields, and
 * subclasses add their own fields on top by calling super first.
 */
package app.serverurl;

import java.util.Objects;

import security.TlsStrategy;

public abstract class ServerUrlRecordValid extends ServerUrlRecordBase {
    public final ByteChunks certificates;
    public final String hostHeader;
    public final Integer port;
    public final String scheme;
    public final String sni;
    public final TlsStrategy tlsStrategy;

    /**
     * The constructor argument order (scheme, hostHeader, port, sni, tlsStrategy, certificates) is
     * the order that subclasses pass through.
     */
    public ServerUrlRecordValid(String str, String str2, Integer num, String str3, TlsStrategy tlsStrategy2, ByteChunks byteChunks) {
        this.scheme = str;
        this.hostHeader = str2;
        this.port = num;
        this.sni = str3;
        this.tlsStrategy = tlsStrategy2;
        this.certificates = byteChunks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerUrlRecordValid)) {
            return false;
        }
        ServerUrlRecordValid serverUrlRecordValid = (ServerUrlRecordValid) obj;
        // The tlsStrategy is compared by reference, the others with Objects.equals, so null values
        // match only null, and certificates compare by byte content through ByteChunks.equals.
        if (!Objects.equals(this.scheme, serverUrlRecordValid.scheme) || !Objects.equals(this.hostHeader, serverUrlRecordValid.hostHeader) || !Objects.equals(this.port, serverUrlRecordValid.port) || !Objects.equals(this.sni, serverUrlRecordValid.sni) || this.tlsStrategy != serverUrlRecordValid.tlsStrategy || !Objects.equals(this.certificates, serverUrlRecordValid.certificates)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.scheme, this.hostHeader, this.port, this.sni, this.tlsStrategy, this.certificates});
    }

    @Override
    public final String toString() {
        // The certificates are left out of this text.
        return "ServerUrlRecordValid{scheme='" + this.scheme + "', hostHeader='" + this.hostHeader + "', port=" + this.port + ", sni='" + this.sni + "', tlsStrategy=" + this.tlsStrategy + '}';
    }
}
