package cache;

import java.security.MessageDigest;

/** Adds a value to the digest of a cache key. */
public interface CacheKeyWriter {
    void writeKey(byte[] keyBytes, Object value, MessageDigest digest);
}
