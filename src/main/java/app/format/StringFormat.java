package app.format;

/** Turns an overlay's display mode (numbered from 1) into its position among the modes (from 0). */
public final class StringFormat {
    private StringFormat() {
    }

    /** Mode 1 is ordinal 0; a mode of 0 is no mode at all. */
    public static int ordinal(int mode) {
        if (mode == 0) {
            throw new NullPointerException("mode");
        }
        return mode - 1;
    }
}
