package mapping;

import app.card.ListUtils;
import app.dns.model.RecordList;
import app.serverurl.ByteChunks;
import app.serverurl.ResultSupplier;
import java.util.function.Function;

/**
 * Maps a part of a server-URL record to what its cache key takes: kind 4 the SHA-256 of a
 * certificate chain (kept in its cachedBytes), kind 5 the SHA-256 of a DNS record list (kept in
 * its encoded field), kind 11 a DNS record as text.
 */
public final class Mapper implements Function {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 4: {
                ByteChunks chunks = (ByteChunks) input;
                chunks.cachedBytes = (byte[]) ListUtils.getOrCompute(chunks.cachedBytes, new ResultSupplier(chunks, 0));
                return chunks.cachedBytes;
            }
            case 5: {
                RecordList records = (RecordList) input;
                records.encoded = (byte[]) ListUtils.getOrCompute(records.encoded, new ResultSupplier(records, 2));
                return records.encoded;
            }
            default:
                return String.valueOf(input);
        }
    }
}
