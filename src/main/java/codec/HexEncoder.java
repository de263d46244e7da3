package codec;

/** Lower-case hexadecimal text of a number. */
public final class HexEncoder {
    private HexEncoder() {
    }

    public static String encode(int value) {
        return Integer.toHexString(value);
    }
}
