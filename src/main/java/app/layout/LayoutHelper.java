package app.layout;

/**
 * URL string helpers.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /**
     * Joins a base and a path with exactly one slash between them.
     */
    public static String join(String base, String path) {
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /**
     * Appends the parameter part (e.g. "&key=") and the value as given.
     */
    public static String appendParam(String url, String param, String value) {
        return url + param + value;
    }
}
