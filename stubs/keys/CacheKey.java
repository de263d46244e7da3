// Stand-in for a renamed image-loader internal: a cache key that writes itself into a digest.
package keys;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
