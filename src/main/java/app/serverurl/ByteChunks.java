/*
 * Wraps an array of byte arrays so it can be compared and hashed by content: equals and hashCode
 * both go through the deep array helpers, so two instances holding equal bytes match.
 */
package app.serverurl;

import java.util.Arrays;

public final class ByteChunks {
    public byte[] cachedBytes;
    public final byte[][] chunks;

    public ByteChunks(byte[][] bArr) {
        this.chunks = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a ByteChunks.
        if (obj != null && ByteChunks.class == obj.getClass()) {
            return Arrays.deepEquals(this.chunks, ((ByteChunks) obj).chunks);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.deepHashCode(this.chunks);
    }
}
