/*
 * Base class for server URL records that can be serialized to a string key and that carry the
 * RecordList they came from. getCachedKey asks a kind-1 ResultSupplier for a value, which calls
 * the subclass's serialize, and then stores the result in cachedKey. Equality adds the source
 * record to the connection fields compared by ServerUrlRecordValid.
 */
package app.serverurl;

import java.util.Objects;

import app.card.ListUtils;

import app.dns.model.RecordList;

import security.TlsStrategy;

public abstract class ServerUrlRecord extends ServerUrlRecordValid {
    /**
     * Holds the last key returned by getCachedKey.
     */
    public String cachedKey;
    public final RecordList sourceRecord;

    public ServerUrlRecord(String str, String str2, Integer num, String str3, TlsStrategy tlsStrategy, ByteChunks byteChunks, RecordList recordList) {
        super(str, str2, num, str3, tlsStrategy, byteChunks);
        this.sourceRecord = recordList;
    }

    // Serialized form, computed on first use and cached.
    public final String getCachedKey() {
        String str = this.cachedKey;
        String str2 = (String) ListUtils.getOrCompute(str, new ResultSupplier(this, 1));
        this.cachedKey = str2;
        return str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requiring the exact same runtime class keeps records of different subclasses unequal
        // even when all shared fields match.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj) || !Objects.equals(this.sourceRecord, ((ServerUrlRecord) obj).sourceRecord)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.sourceRecord});
    }

    /**
     * Each subclass writes its own fields first and then the shared fields, so the key also tells
     * the subclass layouts apart.
     */
    public abstract String serialize();
}
