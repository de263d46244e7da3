package text;

/** String helpers. */
public final class Strings {
    private Strings() {
    }

    /** The parts joined in order; a null part counts as "null", as in a string template. */
    public static String concat(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            out.append(part);
        }
        return out.toString();
    }
}
