// Stand-in for a renamed image-loader internal: a pooled SHA-256 digest.
package common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
