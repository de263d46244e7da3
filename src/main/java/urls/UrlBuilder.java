package urls;

/**
 * Joins the parts of a URL.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String concat(String scheme, String host, String path) {
        return scheme + host + path;
    }
}
