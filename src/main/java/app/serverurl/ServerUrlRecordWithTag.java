/*
 * A record with a tag on top of the shared connection fields, extending ServerUrlRecordValid
 * directly, so it has no source record and no serialize. Equality and hashing add the tag to the
 * inherited fields.
 */
package app.serverurl;

import java.util.Objects;

import security.TlsStrategy;

public final class ServerUrlRecordWithTag extends ServerUrlRecordValid {
    public final String tag;

    /**
     * The second argument is the tag; the others go to the superclass as scheme, hostHeader, port,
     * sni, tlsStrategy, certificates.
     */
    public ServerUrlRecordWithTag(String str, String str2, String str3, Integer num, String str4, TlsStrategy tlsStrategy, ByteChunks byteChunks) {
        super(str, str3, num, str4, tlsStrategy, byteChunks);
        this.tag = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerUrlRecordWithTag)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return this.tag.equals(((ServerUrlRecordWithTag) obj).tag);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.tag});
    }
}
