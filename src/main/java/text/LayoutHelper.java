package text;

/** String joining helper: continues a builder with the parts and gives the text. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static String appendAll(StringBuilder prefix, Object... parts) {
        for (Object part : parts) {
            prefix.append(part);
        }
        return prefix.toString();
    }
}
