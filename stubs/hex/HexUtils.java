// Stand-in for a renamed image-loader internal: hex digits and the shared buffer for a SHA-256 hash.
package hex;

public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private HexUtils() {
    }
}
