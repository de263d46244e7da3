package network;

/** Builds the app server's URLs from its base URL (ending in "/"). */
public final class UrlBuilder {
    public final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final String build(String path) {
        return baseUrl + path;
    }
}
