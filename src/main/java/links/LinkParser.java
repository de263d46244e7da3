package links;

import pages.PageLink;

/** A link of the app's own site: one under the base URL, else null. */
public final class LinkParser {
    private LinkParser() {
    }

    public static PageLink parse(String url, String baseUrl) {
        if (url == null || baseUrl == null || !url.startsWith(baseUrl)) {
            return null;
        }
        return new PageLink(url, url.substring(baseUrl.length()));
    }
}
