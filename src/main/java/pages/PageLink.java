package pages;

/** A link to a page of the app's own site: its path under the base URL. */
public final class PageLink {
    public final String url;
    public final String path;

    public PageLink(String url, String path) {
        this.url = url;
        this.path = path;
    }

    @Override
    public String toString() {
        return url;
    }
}
